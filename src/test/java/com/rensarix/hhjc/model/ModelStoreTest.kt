/*
 * Tests the model's storage on Robolectric with HhjcApplication. A tag page from VideoListDbSource
 * comes from the backend first and from Room after that. Cached details and episodes replace their
 * rows when stored again. A database file from an earlier version opens empty. VideoListSource's
 * slide pages follow on without overlap or gap. setUp starts the backend and clears the database
 * before every test; the version test also resets AppDatabase's private singleton so the next
 * getDatabase reopens the file.
 */
package com.rensarix.hhjc.model

import android.content.Context
import androidx.paging.PagingSource
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.rensarix.hhjc.HhjcApplication
import com.rensarix.hhjc.model.datastore.AppDatabase
import com.rensarix.hhjc.model.pagingsource.VideoListDbSource
import com.rensarix.hhjc.model.pagingsource.VideoListSource
import com.rensarix.hhjc.model.response.PlayVideo
import com.rensarix.hhjc.model.response.VDetailData
import com.rensarix.hhjc.model.response.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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

    /**
     * A refresh with no key and a load size of 10. The cast to Page fails with ClassCastException
     * if the source returns an Error.
     */
    private fun load(tag: String): List<Video> = runBlocking(Dispatchers.IO) {
        val result = VideoListDbSource(tag, false, context)
            .load(PagingSource.LoadParams.Refresh(null, 10, false))
        (result as PagingSource.LoadResult.Page).data
    }

    @Test
    fun tagPageComesFromBackendThenFromRoomCache() {
        val first = load("hot")
        assertTrue(first.isNotEmpty())
        assertTrue(first.all { it.is_collect == 0 && it.tag == "hot" })

        // Changed in Room only: the next load shows it, so it is served from the cache.
        val id = first[0].video_id
        // Only the Room row changes, so is_collect 1 on the next load shows that the page came
        // from the cache, not the backend.
        runBlocking(Dispatchers.IO) { databaseHelper.collectUpdate(context, id, 1) }
        val second = load("hot")
        // Same ids in the same order: the cached page keeps the server's order.
        assertEquals(first.map { it.video_id }, second.map { it.video_id })
        assertEquals(1, second.first { it.video_id == id }.is_collect)
    }

    @Test
    fun detailAndEpisodesCachedAgainReplaceTheirRows() = runBlocking(Dispatchers.IO) {
        val db = AppDatabase.getDatabase(context)
        val detail = VDetailData(7, "a", "c", "t", "d", 0, 1, "p", "p2", "2024", "title", 2, 2)
        val episodes = listOf(PlayVideo(2, 0, 0, 0, "e2", "u2", 7), PlayVideo(1, 0, 0, 0, "e1", "u1", 7))
        db.videoPlayDetailDao().insertVideoDetail(detail)
        // A second insert with the same detail, now is_collect 1, must replace the first rather
        // than fail.
        db.videoPlayDetailDao().insertVideoDetail(detail.copy(is_collect = 1))
        db.videoPlayListDao().insertVideos(episodes)
        db.videoPlayListDao().insertVideos(episodes.map { it.copy(buy_status = 1) })
        assertEquals(1, db.videoPlayDetailDao().queryVideoDetail(7)?.is_collect)
        // Four inserts leave two rows, ordered by num 1 then 2 although inserted 2 then 1, each
        // with buy_status 1 from the second insert.
        assertEquals(listOf(1 to 1, 2 to 1), db.videoPlayListDao().queryVideos(7).map { it.num to it.buy_status })
    }

    @Test
    fun databaseOfAnEarlierVersionOpensEmpty() {
        // Instance is private, so reflection closes the open database and clears it, making the
        // next getDatabase build a new one.
        val instance = AppDatabase::class.java.getDeclaredField("Instance").apply { isAccessible = true }
        (instance.get(null) as AppDatabase).close()
        instance.set(null, null)
        context.deleteDatabase("hhjc_database")
        // version sets SQLite's user_version on an empty file; opening it must not throw, and the
        // query must find nothing.
        context.openOrCreateDatabase("hhjc_database", 0, null).apply { version = 10 }.close()
        assertNull(runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(context).videoPlayDetailDao().queryVideoDetail(1) })
    }

    @Test
    fun slidePagesNeitherOverlapNorSkipWhenTheFirstLoadIsLarger() {
        // a pager's first load asks for three pages (PagingConfig's default), the next for one
        fun load(params: PagingSource.LoadParams<Int>) = runBlocking(Dispatchers.IO) {
            VideoListSource("slide").load(params) as PagingSource.LoadResult.Page
        }
        // Refresh with 12, then Append with 4 from the returned key. If both pages are full, the
        // 16 ids must equal the first 16 of the server's list.
        val first = load(PagingSource.LoadParams.Refresh(null, 12, false))
        val next = load(PagingSource.LoadParams.Append(first.nextKey!!, 4, false))
        val all = runBlocking(Dispatchers.IO) {
            retrofitRequest.videoSlideList(mapOf("page" to "1", "limit" to "100"))
        }.data!!.list.map { it.video_id }
        // take uses the pages' real sizes, so short pages are compared correctly too.
        assertEquals(all.take(first.data.size + next.data.size), (first.data + next.data).map { it.video_id })
    }
}
