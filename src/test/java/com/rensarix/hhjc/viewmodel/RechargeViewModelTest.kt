/*
 * Checks RechargeViewModel's unlock flow on series 8 against a local backend. Each videoUnlock
 * call should unlock the next locked episode, and once no locked episode remains the answer
 * carries the noMoreUnLock message. buyStatus reads the episode states back from the server, where
 * 1 means open and 2 locked.
 */
package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.login
import com.rensarix.hhjc.waitFor
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.rensarix.hhjc.HhjcApplication
import com.rensarix.hhjc.model.HttpHelper
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.setLoginData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HhjcApplication::class)
class RechargeViewModelTest {

    @Before
    fun setUp() {
        BackendServer.start(18765)
        login()
    }

    @After
    fun tearDown() {
        setLoginData(null)
    }


    private fun buyStatus(videoId: Int) = runBlocking(Dispatchers.IO) {
        HttpHelper().videoDetail(videoId).data!!.video_list.map { it.buy_status }
    }

    @Test
    fun videoUnlockMovesToNextLockedEpisodeThenSaysNoMoreUnLock() {
        // series 8: four episodes, 1 and 2 free
        val videoList = runBlocking(Dispatchers.IO) { HttpHelper().videoDetail(8).data!!.video_list }
        // Episodes 1 and 2 are within the series' free count, so they read 1 even before any
        // unlock.
        assertEquals(listOf(1, 1, 2, 2), videoList.map { it.buy_status })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = RechargeViewModel()
        val answers = mutableListOf<BaseRps>()
        // as RechargeActivity: the first locked episode, then one reward ad per unlock
        viewModel.setLockNum(videoList.first { it.buy_status == 2 }.num)
        viewModel.videoUnlock(activity, 8, videoList).observe(activity) { answers.add(it) }
        waitFor { answers.size == 1 }
        assertEquals(1, answers[0].code)
        // The backend refuses an unlock while the user has no unspent reward, so this success
        // shows that the view model also reported a watched reward.
        assertEquals(listOf(1, 1, 1, 2), buyStatus(8))

        // The same list, now out of date, is passed again, and the view model still moves on to
        // episode 4 without being told.
        viewModel.videoUnlock(activity, 8, videoList)
        waitFor { answers.size == 2 }
        assertEquals(1, answers[1].code)
        // The second answer keeps success code 1 and signals with its message that episode 4 was
        // the last locked one.
        assertEquals("noMoreUnLock", answers[1].msg)
        assertEquals(listOf(1, 1, 1, 1), buyStatus(8))
    }
}
