/*
 * The settings screen lets the user edit the API ID, toggle debug and two-SIM modes, open
 * permissions or the log, and refresh the contact book. Clicks go to SettingViewModel, which
 * answers with a SettingStatus on viewState, and render applies each status to the views. Some
 * statuses trigger follow-up calls, so saving an ID leads to a token send, then a work-mode fetch,
 * then a server check. The contact refresh bypasses the view model and runs on SystemProviderImpl
 * on the IO dispatcher.
 */
package android.ivansoft.mobi.dialler.presentation.settings

import android.content.Intent
import android.ivansoft.mobi.dialler.MyApp
import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger
import android.ivansoft.mobi.dialler.presentation.debug.DebugLogActivity
import android.ivansoft.mobi.dialler.presentation.other.CoreAnimate
import android.ivansoft.mobi.dialler.provider.FirebaseTokenProviderImpl
import android.ivansoft.mobi.dialler.system_provider.SystemProviderImpl
import android.ivansoft.mobi.dialler.util.checkPermissionApp
import android.ivansoft.mobi.diallerats.BuildConfig
import android.ivansoft.mobi.diallerats.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingFragment : Fragment() {

    @Inject
    lateinit var firebaseTokenProviderImpl: FirebaseTokenProviderImpl

    @Inject
    lateinit var myDebugLogger: MyDebugLogger

    @Inject
    lateinit var systemProviderImpl: SystemProviderImpl

    /**
     * Fields are injected in the constructor, so they are set before any lifecycle callback.
     * MyApp.appComponent must exist whenever the fragment is created, including when the system
     * recreates it.
     */
    init {
        MyApp.appComponent.inject(this)
    }

    /**
     * Created lazily and scoped to this fragment. It survives configuration changes, while each
     * new fragment instance is injected again.
     */
    private val viewModel: SettingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_setting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editTextID = view.findViewById<EditText>(R.id.editTextID)
        val checkBoxDebugMode = view.findViewById<CheckBox>(R.id.checkBoxDebugMode)
        val checkBoxTwoSimMode = view.findViewById<CheckBox>(R.id.checkBoxTwoSimMode)
        val buttonRefresh = view.findViewById<Button>(R.id.button_refresh_phone_number)

        view.findViewById<View>(R.id.imageViewBack).setOnClickListener {
            findNavController().navigate(R.id.action_settingFragment_to_menuContainerFragment)
        }
        view.findViewById<View>(R.id.buttonSave).setOnClickListener {
            CoreAnimate(it).animateAlpha()
            // Spaces around the ID are dropped, so " 12ab " is saved as "12ab". render then
            // handles the resulting SetDataSetting.
            viewModel.setData(editTextID.text.toString().trim())
        }
        // A click listener runs after the box has toggled, so isChecked already holds the value
        // the user just chose.
        checkBoxDebugMode.setOnClickListener { viewModel.setDebugModeSetting(checkBoxDebugMode.isChecked) }
        checkBoxTwoSimMode.setOnClickListener { viewModel.setTwoSimMode(checkBoxTwoSimMode.isChecked) }
        view.findViewById<View>(R.id.buttonOpenPermission).setOnClickListener {
            requireActivity().checkPermissionApp()
        }
        view.findViewById<View>(R.id.buttonOpenLog).setOnClickListener {
            startActivity(Intent(requireContext(), DebugLogActivity::class.java))
        }
        buttonRefresh.setOnClickListener {
            // The resolver is taken on the main thread, while the fragment is still attached to
            // its activity, before work moves to IO.
            val contentResolver = requireActivity().contentResolver
            // The phone book is read off the main thread; each progress text is shown on the button.
            lifecycleScope.launch(Dispatchers.IO) {
                // The callback runs off the main thread, so each status is posted to the button
                // rather than set directly.
                systemProviderImpl.refreshContactBook(contentResolver) { status ->
                    buttonRefresh.post { buttonRefresh.text = status }
                }
            }
        }
        view.findViewById<TextView>(R.id.textViewVersion).text = BuildConfig.VERSION_NAME

        // Collection is tied to the view's lifecycle. It stops when the view is destroyed and is
        // launched again for the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect { render(view, it.status) }
        }
        // These four initial reads are issued after the collector is launched, and their results
        // are shown only through viewState and render.
        viewModel.getData()
        viewModel.getDebugModeSetting()
        viewModel.getTwoSimModeSetting()
        viewModel.getWorkMode()
    }

    /**
     * Views are looked up on every call because render receives only the root view.
     */
    private fun render(view: View, status: SettingStatus) {
        val textViewServer = view.findViewById<TextView>(R.id.textView)
        val checkBoxDebugMode = view.findViewById<CheckBox>(R.id.checkBoxDebugMode)
        // Statuses not listed here fall to the empty else branch and change nothing.
        when (status) {
            is GetDataSetting -> view.findViewById<EditText>(R.id.editTextID).setText(status.id)
            is SetDataSetting -> {
                myDebugLogger.addLogOther("[НАСТРОЙКИ] сохранен ID ${status.id}")
                // The new ID gets the push token; its work mode and then the server check follow.
                viewLifecycleOwner.lifecycleScope.launch { firebaseTokenProviderImpl.sendFirebaseToken { } }
                viewModel.getWorkMode()
            }
            is WorkModeInfo -> {
                view.findViewById<TextView>(R.id.textViewWorkMode).text = "Режим работы: ${status.info}"
                // The view model keeps one status: the server is checked only once the work mode
                // is shown, so neither answer replaces the other unseen.
                viewLifecycleOwner.lifecycleScope.launch { viewModel.checkServer() }
            }
            is StatusServerOnlineSetting -> textViewServer.text = status.message
            is StatusServerErrorSetting -> {
                // Shows the SERVER_ERROR resource string, a line break, then the status message.
                textViewServer.text = getString(R.string.SERVER_ERROR) + "\n" + status.message
                CoreAnimate(textViewServer).animateSpeedWay()
            }
            is GetDebugModeSetting -> checkBoxDebugMode.isChecked = status.isChecked
            is ChangeDebugModeSetting -> checkBoxDebugMode.isChecked = status.isChecked
            // The state flow may pass on only this last debug status, so it sets the box too.
            is ShowDebugInfoSetting -> {
                checkBoxDebugMode.isChecked = status.isShow
                // GONE rather than INVISIBLE, so the hidden debug group takes no space in the
                // layout.
                view.findViewById<View>(R.id.groupDebug).visibility = if (status.isShow) View.VISIBLE else View.GONE
            }
            is ChangeTwoSimModeSetting -> view.findViewById<CheckBox>(R.id.checkBoxTwoSimMode).isChecked = status.isChecked
            else -> {}
        }
    }
}
