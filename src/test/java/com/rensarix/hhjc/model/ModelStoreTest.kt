package com.rensarix.hhjc.model

import android.content.Context
import androidx.paging.PagingSource
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.rensarix.hhjc.HhjcApplication
import com.rensarix.hhjc.model.pagingsource.VideoListDbSource
import com.rensarix.hhjc.model.response.LoginData
import com.rensarix.hhjc.model.response.User
import com.rensarix.hhjc.model.response.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HhjcApplication::class)
class ModelStoreTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val databaseHelper = DatabaseHelper()

    @Before
    fun setUp() {
        BackendServer.start(18765)
        runBlocking(Dispatchers.IO) { databaseHelper.clearDatabase(context) }
    }

    @After
    fun tearDown() {
        setLoginData(null)
    }

    private fun load(tag: String): List<Video> = runBlocking(Dispatchers.IO) {
        val result = VideoListDbSource(tag, false, context)
            .load(PagingSource.LoadParams.Refresh(null, 10, false))
        (result as PagingSource.LoadResult.Page).data
    }

    // built as VideoDetailViewModel.collectPlayDb builds it
    private fun video(id: Int, num: Int, tag: String) =
        Video(id, "", "", 0, 0, "p", 0, "", "t$id", 1, 1, "", num, tag, 0L)

    @Test
    fun tagPageComesFromBackendThenFromRoomCache() {
        val first = load("hot")
        assertTrue(first.isNotEmpty())
        assertTrue(first.all { it.is_collect == 0 && it.tag == "hot" })

        // Changed in Room only: the next load shows it, so it is served from the cache.
        val id = first[0].video_id
        runBlocking(Dispatchers.IO) { databaseHelper.collectUpdate(context, id, 1) }
        val second = load("hot")
        assertEquals(first.map { it.video_id }, second.map { it.video_id })
        assertEquals(1, second.first { it.video_id == id }.is_collect)
    }

    @Test
    fun collectCancelAndHistoryShowInServedLists() = runBlocking(Dispatchers.IO) {
        val rps = retrofitRequest.login(mapOf("phone" to "13800000000", "password" to "123456"))
        assertEquals(1, rps.code)
        setLoginData(rps.data)
        assertTrue(load("collect").isEmpty())

        // collect 1: the collect list is not cached yet, so it comes from the backend
        retrofitRequest.videoCollect(mapOf("video_id" to "1", "num" to "1"))
        databaseHelper.collect(context, video(1, 1, "collect"))
        assertEquals(listOf(1), load("collect").map { it.video_id })
        // collect 2: added to the cached list
        retrofitRequest.videoCollect(mapOf("video_id" to "2", "num" to "1"))
        databaseHelper.collect(context, video(2, 1, "collect"))
        assertEquals(setOf(1, 2), load("collect").map { it.video_id }.toSet())
        // cancel 1
        retrofitRequest.videoCollect(mapOf("video_id" to "1", "num" to "1"))
        databaseHelper.cancelCollect(context)
        assertEquals(listOf(2), load("collect").map { it.video_id })

        // history: watched episode 3, then 5
        retrofitRequest.videoPlay(mapOf("video_id" to "3", "num" to "3"))
        databaseHelper.historyUpdate(context, video(3, 3, "history"))
        assertEquals(3, load("history").single { it.video_id == 3 }.num)
        retrofitRequest.videoPlay(mapOf("video_id" to "3", "num" to "5"))
        databaseHelper.historyUpdate(context, video(3, 5, "history"))
        assertEquals(5, load("history").single { it.video_id == 3 }.num)
    }

    @Test
    fun userStoreKeepsAndRestoresLogin() = runBlocking(Dispatchers.IO) {
        val helper = UserStoreHelper()
        val user = User("oid", "", "C9", 1, 2, "er", "http://h/a.png", 9, 0, "昵称", 3, "", 4, 99, "2030-01-01", 2)
        helper.updateLoginUser(context, LoginData("tok-9", user))
        assertEquals(LoginData("tok-9", user), helper.getLoginUser(context))

        helper.removeLoginUser(context)
        assertNull(helper.getLoginUser(context))
    }
}
