/*
 * Shows the app's two-page main screen once the user has given a one-time privacy consent. On
 * create it connects the bottom navigation to the pager and reads the "launcher_agree" flag from
 * the preferences DataStore. If the flag is set, it hides the splash and installs the home and my
 * pages. Otherwise it shows the privacy dialog, which can open a document, accept (the same setup,
 * plus storing the flag) or close the activity. Independently, it copies any cached login into the
 * shared loginRps and collects configs from the view model.
 */
package com.dalnoren.hhjc.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.loginRps
import com.dalnoren.hhjc.model.response.LoginData
import com.dalnoren.hhjc.model.response.LoginRps
import com.dalnoren.hhjc.model.preferencesDataStore
import com.dalnoren.hhjc.model.userListStore
import com.dalnoren.hhjc.model.utils.proto2User
import com.dalnoren.hhjc.view.DialogClickListener
import com.dalnoren.hhjc.view.adapter.MainPagerAdapter
import com.dalnoren.hhjc.view.dialog.PrivacyDialog
import com.dalnoren.hhjc.view.fragment.HomeFragment
import com.dalnoren.hhjc.view.fragment.MyFragment
import com.dalnoren.hhjc.viewmodel.ConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    private val viewModel by viewModels<ConfigViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hhjc_activity_main)

        val splashLayout = findViewById<FrameLayout>(R.id.hhjc_main_splash_layout)
        val bottomNav = findViewById<BottomNavigationView>(R.id.hhjc_bottom_nav)
        val vp2Main = findViewById<ViewPager2>(R.id.hhjc_vp2_main)

        // A null tint list keeps the menu icons' own colours instead of tinting them.
        bottomNav.itemIconTintList = null

        // Any item other than home selects page 1, so the menu and the adapter must both have
        // exactly two destinations; returning true marks the tapped item as selected.
        bottomNav.setOnItemSelectedListener {
            if (it.itemId == R.id.hhjc_main_bottom_home) {
                vp2Main.setCurrentItem(0, false)
            } else {
                vp2Main.setCurrentItem(1, false)
            }
            true
        }

        lifecycleScope.launch {
            val key = booleanPreferencesKey("launcher_agree")
            // first() takes one snapshot instead of observing changes, and a missing key counts as
            // not agreed.
            val isAgree = preferencesDataStore.data.map { prefs ->
                prefs[key] ?: false
            }.first()

            if (isAgree) {
                splashLayout.visibility = View.GONE
                bottomNav.visibility = View.VISIBLE
                // Swiping is off, so pages change only through the bottom navigation and the pager
                // never gets out of step with the selected item.
                vp2Main.isUserInputEnabled = false
                vp2Main.adapter = MainPagerAdapter(this@MainActivity, arrayListOf(
                    HomeFragment(),
                    MyFragment()
                ))
            } else {
                PrivacyDialog(this@MainActivity, object :DialogClickListener{
                    override fun onDialogClick(type: Int, data: Any) {
                        when (type) {
                            // Open the clicked document, its title without the enclosing brackets
                            PrivacyDialog.AGREEMENT_PRIVACY -> {
                                val text = data as String
                                val intent = Intent(this@MainActivity, WebViewActivity::class.java)
                                // This drops the first and last characters, so a 6-character
                                // string gives a 4-character title; a string shorter than two
                                // characters makes substring throw.
                                intent.putExtra("title", text.substring(1, text.length - 1))
                                startActivity(intent)
                            }

                            // Agreed: show the main pages and remember the consent
                            PrivacyDialog.AGREE -> {
                                splashLayout.visibility = View.GONE
                                bottomNav.visibility = View.VISIBLE
                                vp2Main.isUserInputEnabled = false
                                vp2Main.adapter = MainPagerAdapter(this@MainActivity, arrayListOf(
                                    HomeFragment(),
                                    MyFragment()
                                ))
                                // The flag is written in its own coroutine after the pages are
                                // already shown, so the dialog is skipped on later launches.
                                lifecycleScope.launch {
                                    preferencesDataStore.edit { store->
                                        store[key] = true
                                    }
                                }
                            }
                            PrivacyDialog.DISAGREE -> {
                                // Nothing is stored on refusal, so the dialog appears again on the
                                // next launch.
                                finish()
                            }
                        }
                    }
                }).show()
            }
        }

        // Both loads start right away, without waiting for the consent check above.
        getCacheUser()
        getConfigs()
    }

    private fun getConfigs() {
        lifecycleScope.launch(Dispatchers.IO) {
            // collectLatest cancels handling of an earlier emission when a newer one arrives; the
            // values themselves are not used here.
            viewModel.config().collectLatest {
                println()
            }
        }
    }

    private fun getCacheUser() {
        lifecycleScope.launch(Dispatchers.IO) {
            val user = userListStore.data.first()
            println("getCacheUser ${user.datasCount}")
            // Only the first stored entry is used, and an empty store leaves loginRps as it was;
            // the assignment runs on the IO dispatcher.
            if (user.datasCount > 0) {
                loginRps = LoginRps(
                    LoginData(
                        user.getDatas(0).token,
                        proto2User(user.getDatas(0).user)
                    )
                )
            }
        }
    }
}
