/*
 * Tests MainViewModel and the login plumbing around it under Robolectric with the app's own
 * Application class, against a local backend. Each setUp builds a fresh FragmentActivity as
 * context and LiveData owner, clears the in-memory login, config and device id, and removes the
 * stored login and the Room database. Results arrive as LiveData, and each test observes them into
 * a list and waits on its size, which also shows how many answers a call produced. The tests cover
 * the first and second app start, collecting and play history in Room and on the server, and VIP
 * status from user info.
 */
package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.login
import com.rensarix.hhjc.waitFor
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingSource
import backend.BackendServer
import com.rensarix.hhjc.HhjcApplication
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.DatabaseHelper
import com.rensarix.hhjc.model.HttpHelper
import com.rensarix.hhjc.model.UserStoreHelper
import com.rensarix.hhjc.model.configRps
import com.rensarix.hhjc.model.datastore.AppDatabase
import com.rensarix.hhjc.model.deviceNo
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.preferencesDataStore
import com.rensarix.hhjc.model.pagingsource.VideoListDbSource
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.ConfigsRps
import com.rensarix.hhjc.model.response.LoginRps
import com.rensarix.hhjc.model.response.UserInfoRps
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.model.retrofitRequest
import com.rensarix.hhjc.model.setLoginData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HhjcApplication::class)
class MainViewModelTest {

    /**
     * The server object is kept so a test can change a user on it directly with setVip.
     */
    private lateinit var backend: BackendServer
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        backend = BackendServer.start(18765)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        setLoginData(null)
        configRps = null
        deviceNo = null
        // runBlocking makes setUp wait until the stored login and the Room database are gone, so
        // no state leaks in from another test.
        runBlocking(Dispatchers.IO) {
            UserStoreHelper().removeLoginUser(activity)
            DatabaseHelper().clearDatabase(activity)
        }
    }

    @After
    fun tearDown() {
        setLoginData(null)
        configRps = null
    }

    private fun startConfig(): ConfigsRps {
        val answers = mutableListOf<ConfigsRps>()
        MainViewModel().getConfig(activity, activity, activity.getString(R.string.app_name), "1.0")
            .observe(activity) { answers.add(it) }
        waitFor { answers.isNotEmpty() }
        // Only the first answer is returned; later answers, if any, stay in the list unused.
        return answers[0]
    }

    @Test
    fun getConfigSetsConfigAndSecondStartRestoresKeptLogin() {
        // an empty id, as cached when the id SDK answered after the write, is looked up again
        runBlocking(Dispatchers.IO) {
            activity.preferencesDataStore.edit { it[stringPreferencesKey("cache_oaid")] = "" }
        }
        val config = startConfig()
        assertEquals(1, config.code)
        // The global configRps holds the very object that the LiveData delivered.
        assertSame(config, configRps)
        // deviceNo was nulled in setUp, so a value here was produced during this start.
        assertTrue(deviceNo!!.isNotEmpty())
        // A config start with nothing stored does not log in.
        assertNull(loginData)

        val logins = mutableListOf<LoginRps>()
        LoginViewModel().login(activity, activity, "13800000000", "123456").observe(activity) { logins.add(it) }
        waitFor { logins.isNotEmpty() }
        val token = logins[0].data!!.token

        // a new start: nothing in memory, the login kept in the DataStore comes back
        setLoginData(null)
        configRps = null
        // The fresh activity gives the second start a new lifecycle owner, apart from the
        // observers bound to the first.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertEquals(1, startConfig().code)
        // The token can only have come from the stored login, since memory and configRps were
        // cleared.
        assertEquals(token, loginData?.token)
    }

    @Test
    fun collectPlayDbFlipsCollectOnServerAndInRoomAndRecordsHistory() {
        login()
        val dao = AppDatabase.getDatabase(activity).videoListDao()
        // Loads the first page of ten for a tag through the Room-backed source. The cast throws if
        // the source answers with an error instead of a page.
        fun load(tag: String) = runBlocking(Dispatchers.IO) {
            (VideoListDbSource(tag, false, activity).load(PagingSource.LoadParams.Refresh(null, 10, false))
                    as PagingSource.LoadResult.Page).data
        }
        fun serverCollect(id: Int) = runBlocking(Dispatchers.IO) { HttpHelper().videoDetail(id).data!!.is_collect }
        fun roomVideo(tag: String, id: Int) = runBlocking(Dispatchers.IO) { dao.queryVideo(tag, id) }
        // The video comes through the Room-backed hot list, and the later Room lookups use the
        // same tag.
        val video: Video = load("hot").first()
        val id = video.video_id
        val viewModel = MainViewModel()
        val answers = mutableListOf<BaseRps>()

        // As the checks after each call show, 0 as the third argument changes the collect state
        // and 1 records a play in history.
        viewModel.collectPlayDb(activity, activity, 0, video, 1).observe(activity) { answers.add(it) }
        waitFor { answers.size == 1 }
        assertEquals(1, answers[0].code)
        assertEquals(1, serverCollect(id))
        assertEquals(1, roomVideo("hot", id)?.is_collect)

        // This call is not observed, yet its answer reaches the list, so its result arrives
        // through the LiveData observed above.
        viewModel.collectPlayDb(activity, activity, 0, video, 0)
        waitFor { answers.size == 2 }
        // The backend's collect toggles, so the second request removes the collection on the
        // server, and Room follows.
        assertEquals(0, serverCollect(id))
        assertEquals(0, roomVideo("hot", id)?.is_collect)

        // history: the first play reaches the server, the history list is then cached in Room,
        // and a later play updates the cached episode
        video.num = 2
        viewModel.collectPlayDb(activity, activity, 1, video, 0)
        waitFor { load("history").any { it.video_id == id && it.num == 2 } }
        video.num = 3
        viewModel.collectPlayDb(activity, activity, 1, video, 0)
        // The second play updates the episode in the Room history row, not only on the server.
        waitFor { roomVideo("history", id)?.num == 3 }
        val served = runBlocking(Dispatchers.IO) {
            // Page 1 of the server history is read directly, bypassing Room. The backend replaces
            // a replayed video's entry, so single finds exactly one entry, with num 3.
            retrofitRequest.videoHistoryList(mapOf("page" to "1", "limit" to "10")).data!!.list
        }
        assertEquals(3, served.single { it.video_id == id }.num)
        // Play records post nothing to the observed LiveData: after two plays the list still holds
        // only the two collect answers.
        assertEquals(2, answers.size)
    }

    @Test
    fun getUserInfoReportsNonVipUserAsNotVip() {
        login()
        val answers = mutableListOf<UserInfoRps>()
        MainViewModel().getUserInfo(activity, activity).observe(activity) { answers.add(it) }
        waitFor { answers.isNotEmpty() }
        // The server wraps user info in success code 1 either way, so the 0 here, and the 1 after
        // setVip, reflect getUserInfo's own reading of VIP status.
        assertEquals(0, answers[0].code)
        assertEquals(0, loginData?.user?.vip_type)

        // setVip changes the user on the server directly, with vip_end a year ahead.
        backend.setVip("13800000000", true)
        MainViewModel().getUserInfo(activity, activity).observe(activity) { answers.add(it) }
        waitFor { answers.size == 2 }
        assertEquals(1, answers[1].code)
        // The global login is updated from the new answer, not only the LiveData.
        assertTrue(loginData!!.user.vip_type != 0)
    }
}
