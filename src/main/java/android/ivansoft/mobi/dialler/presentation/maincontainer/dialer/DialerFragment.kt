/*
 * Runs a phone dialer screen: keypad taps build a number in textViewPhone, and the dial button
 * sends that number to the server through coreNetClientAPI and then starts a phone call. All
 * asynchronous work (the work-mode check, the server call, sending the token) runs on uiScope,
 * which uses the main dispatcher. That scope lives from construction until onDestroy. View access
 * goes through the nullable binding, so callbacks that finish after the view is gone skip their UI
 * updates. The number can also come from the fragment's "phone" argument or from a contact chosen
 * in the contacts picker.
 */
package android.ivansoft.mobi.dialler.presentation.maincontainer.dialer

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.ivansoft.mobi.dialler.MyApp
import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl
import android.ivansoft.mobi.dialler.network.CoreNetClientAPI
import android.ivansoft.mobi.dialler.presentation.other.CoreAnimate
import android.ivansoft.mobi.dialler.provider.FirebaseTokenProviderImpl
import android.ivansoft.mobi.dialler.provider.WorkModeProvider
import android.ivansoft.mobi.dialler.util.vibratePhone
import android.ivansoft.mobi.diallerats.R
import android.ivansoft.mobi.diallerats.databinding.FragmentDialerBinding
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DialerFragment : Fragment() {

    private var _binding: FragmentDialerBinding? = null
    internal val binding get() = _binding

    @Inject lateinit var myDebugLogger: MyDebugLogger
    @Inject lateinit var coreNetClientAPI: CoreNetClientAPI
    @Inject lateinit var applicationSettings: ApplicationSettingsImpl
    @Inject lateinit var workModeProvider: WorkModeProvider
    @Inject lateinit var firebaseTokenProviderImpl: FirebaseTokenProviderImpl

    init {
        MyApp.appComponent.inject(this)
    }

    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings, and Dispatchers.Main
     * lets coroutine bodies touch views directly.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var job: Job? = null
    /**
     * Assigned in onCreateView; the keypad handlers only read it through their own closures.
     */
    private lateinit var listButtonSymbolPhone: List<TextView?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //обновлять статус ШВ
        job = uiScope.launch {
           updateWorkMode()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentDialerBinding.inflate(inflater, container, false)

        // Each entry is a keypad key whose visible label is the symbol it appends, so changing a
        // label changes what gets typed.
        listButtonSymbolPhone = listOf<TextView?>(
            binding?.textView1, binding?.textView2, binding?.textView3,
            binding?.textView4, binding?.textView5, binding?.textView6,
            binding?.textView7, binding?.textView8, binding?.textView9,
            binding?.textView0, binding?.textViewPlus, binding?.textViewGrid,
            binding?.textViewStar
        )
        listButtonSymbolPhone.forEach {
            it?.setOnClickListener { view ->
                requireActivity().vibratePhone(view)
                animatePressButton(view)
                addSymbol(it.text.toString())
            }
        }

        //Вызов
        binding?.textViewDial?.setOnClickListener {
            requireActivity().vibratePhone(it)
            animatePressButton(it)

            // Spaces and dashes are removed before the empty check and the server call, e.g. "+7
            // 900-12 3" becomes "+7900123".
            val phone: String = binding?.textViewPhone?.text.toString().replace(" ","").replace("-","")
            if(phone.isNotEmpty()) {
                myDebugLogger.addLogOther("[НАБОР НОМЕРА] Нажали вызов $phone")

                uiScope.launch {
                   binding?.progressBarDial?.visibility = View.VISIBLE
                   binding?.textViewError?.visibility = View.VISIBLE
                   binding?.textViewError?.text = "ВЫЗОВ..."

                   // The dial button stays disabled until the request finishes, so repeated taps
                   // cannot start overlapping calls.
                   binding?.textViewDial?.isEnabled = false

                    //запоминаем набранный номер
                    applicationSettings.phoneUser = phone

                    //вызов номера на сервере
                    val result =  coreNetClientAPI.getBeCall(phone)
                    // A null server message falls back to "Error!!!", which the success toast then
                    // shows.
                    val resultMessage = result.message?: "Error!!!"

                    // Only code 200 leads to a phone call; any other code shows SERVER_ERROR plus
                    // the exception message, which may print "null" when no exception is present.
                    if(result.code == 200) {
                        //отобразить
                        Toast.makeText(activity, resultMessage, Toast.LENGTH_SHORT).show()

                        //вызов на телефоне с указанием нового телефона
                        delay(500)

                        // The call goes to the stored phoneATS number, not to the number that was
                        // entered; the entered number reaches only the server request and
                        // phoneUser.
                        val intent = Intent(
                            Intent.ACTION_CALL,
                            Uri.parse("tel:${applicationSettings.phoneATS}")
                        )
                        // The call is started from the fragment's context, so it is skipped if the
                        // fragment is no longer attached.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context?.startActivity(intent)
                        myDebugLogger.addLogOther("[НАБОР НОМЕРА] запрос на открытие экрана вызова Android tel:${applicationSettings.phoneATS}")
                        binding?.textViewError?.visibility = View.GONE
                    }else{
                        CoreAnimate(binding?.textViewError).animateSpeedWay()
                        //вывести сообщение об ошибке
                        binding?.textViewError?.text = getString(R.string.SERVER_ERROR) +
                                        "\n" + result.e?.message
                    }

                   // These lines run after both branches, so the button is enabled again whether
                   // the call succeeded or failed.
                   binding?.progressBarDial?.visibility = View.GONE
                   binding?.textViewDial?.isEnabled = true
                }
            }else{
                myDebugLogger.addLogOther("[НАБОР НОМЕРА] Нажали вызов - номер пустой ничего не делаем")
            }
        }

        //удалить
        binding?.textViewDel?.setOnClickListener{
            requireActivity().vibratePhone(it)
            animatePressButton(it)
            delSymbol()
        }

        //номер из аргументов фрагмента
        binding?.textViewPhone?.setText(arguments?.getString("phone"))

        //отсылаем текущий токен
        sendFirebaseToken()

        myDebugLogger.addLogOther("""Открыли экран [НАБОР НОМЕРА] ${binding?.textViewPhone?.text}""")

        // The chosen contact is handled in resultLauncherContacts, which copies its number into
        // the phone field.
        binding?.textViewContacts?.setOnClickListener{
            val intent = Intent(
                Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            )
            resultLauncherContacts.launch(intent)
        }

        return binding?.root
    }

    //проверить меняется ли статус ШВ
    private fun updateWorkMode() {
        // The callback first resets every view to its normal state, then hides the dial controls
        // again only when it gets a null mode, which is reported as a network error.
        workModeProvider.updateModeFromServer { outBoundWorkMode ->
            uiScope.launch {
                binding?.progressBarLoadWorkMode?.visibility = View.INVISIBLE
                binding?.imageViewErrorWorkMode?.visibility = View.GONE
                binding?.textViewDial?.visibility = View.VISIBLE
                binding?.textViewPhone?.visibility = View.VISIBLE
                binding?.textViewStatus?.visibility = View.GONE

                if (outBoundWorkMode == null) {

                    binding?.textViewStatus?.text = "Ошибка сети"

                    CoreAnimate(binding?.imageViewErrorWorkMode).animateAlpha0To1()
                    CoreAnimate(binding?.textViewStatus).animateAlpha0To1()

                    binding?.imageViewErrorWorkMode?.setImageResource(R.drawable.ic_baseline_error_24)
                    binding?.imageViewErrorWorkMode?.visibility = View.VISIBLE

                    //прячем кнопку вызова
                    binding?.textViewDial?.visibility = View.GONE
                    binding?.textViewPhone?.visibility = View.GONE
                    binding?.textViewStatus?.visibility = View.VISIBLE

                }
            }
        }
    }

    /**
     * Used by every keypad, dial and delete tap, always together with vibratePhone.
     */
    private fun animatePressButton(v: View) {
        CoreAnimate(v).animateAlpha()
    }

    private fun addSymbol(symbol: String) {
        // Appends one symbol at a time; the field's text is the only place the number is kept.
        binding?.textViewPhone?.text = binding?.textViewPhone?.text.toString() + symbol
    }

    private fun delSymbol() {
        val strPhone =
            binding?.textViewPhone?.text.toString()
        // Removes the last character, e.g. "12" becomes "1", while "1" or an empty field both end
        // up as "".
        if (strPhone.length - 1 > 0)
            binding?.textViewPhone?.setText(
                strPhone.substring(0, strPhone.length - 1)
            )
        else binding?.textViewPhone?.setText("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the binding is cleared, coroutines that finish later reach no views, because every
        // access uses a safe call.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // This cancels only the work-mode job started in onCreate. Coroutines launched for dialing
        // or for the token keep running on uiScope until onDestroy.
        if(job?.isActive == true){
            job?.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any dialing or token coroutine that is still running, so none of them can act
        // after the fragment is destroyed.
        uiScope.cancel()
    }

    /**
     * Registered during construction, which meets the rule that result launchers must be
     * registered before the fragment is started.
     */
    var resultLauncherContacts: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data
                // обработка данных
                val contactData = data?.data as Uri
                // Asks for the name, the has-number flag and the number of the picked phone row.
                val projection: Array<String> =
                    arrayOf(
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER,
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                    )

                val cursor: Cursor? =
                    requireActivity().contentResolver.query(contactData, projection, null, null, null)

                cursor.use {
                    it!!
                    // If the picked URI returns no rows, the phone field keeps its current text.
                    if (it.count == 0)
                        return@use
                    it.moveToFirst()
                    val hasPhoneNumberIndex = it.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                    // The has-number flag is read as a string and parsed, e.g. "1" becomes 1,
                    // which passes the greater-than-zero check below.
                    val hasPhoneNumber = it.getString(hasPhoneNumberIndex).toInt()
                    if (hasPhoneNumber > 0) {
                        val phoneNumberIndex =
                            it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        val phoneNumber = it.getString(phoneNumberIndex)
                        binding?.textViewPhone?.setText(phoneNumber)
                    }
                }
            }
        }

    /**
     * The token is sent with an empty callback, so its result is ignored here; the send is started
     * each time the view is created.
     */
    private fun sendFirebaseToken(){
        uiScope.launch {
           firebaseTokenProviderImpl.sendFirebaseToken {  }
        }
    }

}
