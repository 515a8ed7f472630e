package android.ivansoft.mobi.dialler.presentation.incoming

import android.content.Intent
import android.ivansoft.mobi.dialler.MyApp
import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger
import android.ivansoft.mobi.dialler.data.settings.ApplicationSettingsImpl
import android.ivansoft.mobi.dialler.presentation.other.CoreAnimate
import android.ivansoft.mobi.dialler.provider.IncomingCallDataProvider
import android.ivansoft.mobi.dialler.provider.IncomingCallEventProviderImpl
import android.ivansoft.mobi.dialler.provider.RingStatus
import android.ivansoft.mobi.dialler.system_provider.SystemProviderImpl
import android.ivansoft.mobi.diallerats.databinding.FragmentIncomingBinding
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IncomingFragment : Fragment() {
    private var _binding: FragmentIncomingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var incomingCallDataProvider: IncomingCallDataProvider

    @Inject
    lateinit var incomingEventProvider: IncomingCallEventProviderImpl

    @Inject
    lateinit var myDebugLogger: MyDebugLogger

    @Inject
    lateinit var systemProviderImpl: SystemProviderImpl

    @Inject
    lateinit var applicationSettings: ApplicationSettingsImpl

    /**
     * Injection runs at construction, so every lateinit field is set before onCreateView reads it.
     */
    init {
        // Выполняет dependency injection (внедрение зависимостей)
        MyApp.appComponent.inject(this)
    }

    /**
     * Lazy so the ringtone is built on first use in playSound, after the fragment is attached and
     * context is set. It is null where the device has no ringtone to play.
     */
    private val ringtone: Ringtone? by lazy {
        RingtoneManager.getRingtone(
            context,
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIncomingBinding.inflate(inflater, container, false)

        myDebugLogger.addLogIncoming("Программное открытие экрана входящего звонка")

        /** Мониторинг на конец звонка */
        viewLifecycleOwner.lifecycleScope.launch {
            incomingCallDataProvider.getStatusRingingFlow().collect {
                // An ended call closes the screen whether or not the user pressed a button.
                if (it == RingStatus.ENDED)
                    requireActivity().finish()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.i("TEST_1", "onViewCreated")

        // Вывод на передний план, чтобы пользователю был виден входящий звонок
        val intent = Intent(activity, MainActivityIncoming::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // SINGLE_TOP reuses the incoming screen if it is already on top instead of stacking a
        // second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity?.startActivity(intent)


        incomingEventProvider.setNothingIncoming()

        /** Обработчик нажатия на зеленую кнопку */
        binding.imageViewOK.setOnClickListener {
            myDebugLogger.addLogOther("[ВХОДЯЩИЙ ВЫЗОВ] нажали ответить")
            /** далее события для передачи в сервис */
            incomingEventProvider.setAcceptIncoming()
            /** В двухсимочном режиме открываем набор номера АТС,
             * иначе сразу звоним на АТС */
            val intentSendCall = Intent(
                if (applicationSettings.twoSimMode) Intent.ACTION_DIAL else Intent.ACTION_CALL,
                Uri.parse("tel:${applicationSettings.phoneATS}")
            )
            intentSendCall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intentSendCall)
            /** Закрываем  */
            requireActivity().finish()
        }

        /** Обработчик нажатия на красную кнопку */
        binding.imageViewCancel.setOnClickListener {
            myDebugLogger.addLogOther("[ВХОДЯЩИЙ ВЫЗОВ] нажали сброс")
            incomingEventProvider.setCancelIncoming()
            requireActivity().finish()
        }

        /** Добавим в лог в целях поиска ошибок */
        myDebugLogger.addLogOther("[ВХОДЯЩИЙ ВЫЗОВ] открыт экран")

        /** Анимация круга, повторяется каждые 3 секунды */
        viewLifecycleOwner.lifecycleScope.launch {
            val coreAnima = CoreAnimate(binding.viewAlfaCircle)
            while (true) {
                coreAnima.fromZeroToBig()
                delay(3000)
            }
        }

        /** Получаем из хранилища данные о звонке */
        getInfoIncomingCall()

    }


    private fun getInfoIncomingCall() {
        val phone: String? = incomingCallDataProvider.getIncomingCall()?.callsLatest?.data?.phoneNumber
        binding.textViewPhone.text = phone

        // This text is also the "not found" marker checked below, so changing it changes when the
        // contact book is refreshed.
        val undefinedString = "не определён"
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            /** делаем запрос в хранилище контактов телефона для поиска имени владельца*/
            val name = systemProviderImpl.findContactOnPhone(phone ?: "")?.name ?: undefinedString
            withContext(Dispatchers.Main) {
                binding.textViewPhone.text = "$phone\n$name"
            }

            /** в случае, если имя-владельца не обнаружено - то считаем, что контакт-бук не свежий,
             * поэтому обновляем */
            if (name == undefinedString) {
                val contentResolver = requireActivity().contentResolver
                systemProviderImpl.refreshContactBook(
                    contentResolver = contentResolver,
                    listener = { status ->
                        if (status.orEmpty().indexOf("обновлен") > -1){
                            /** Пробуем снова получить данные */
                            launch {
                                /** Обновление прошло успешно, делаем небольшую паузу и повторную попытку найти */
                                delay(1_000)
                                // After the refresh a missing name leaves the second line empty
                                // instead of showing the placeholder again.
                                val newName = systemProviderImpl.findContactOnPhone(phone ?: "")?.name ?: ""
                                // This coroutine runs on IO, so the view update is made on the
                                // UI thread.
                                withContext(Dispatchers.Main) {
                                    binding.textViewPhone.text = "$phone\n$newName"
                                }
                            }
                        }
                    }
                )
            }

        }


        val body = incomingCallDataProvider.getIncomingCall()?.callsLatest?.body
        binding.textViewData.text = body
        playSound()
        // The spinner is hidden once the number and body are shown, without waiting for the
        // contact name lookup.
        binding.progressBarIncomingCall.visibility = View.GONE
    }

    private var job: Job? = null

    private fun playSound() {
        job = CoroutineScope(Dispatchers.Main).launch {
            delay(1_000)
            ringtone?.play()
            var counter = 0
            // Five waits of 7000 ms: with the 1000 ms start delay, the screen closes about 36 s
            // after playSound if neither button is pressed.
            while (counter++ < 5) {
                delay(7_000)
            }
            ringtone?.stop()
            myDebugLogger.addLogOther("[ВХОДЯЩИЙ ВЫЗОВ] Пользователь не ответил, закрыли экран")
            // requireActivity throws if the fragment is no longer attached; that case is ignored
            // because there is nothing left to close.
            try {
                requireActivity().finish()
            } catch (e: Exception) {}
        }

    }

    private fun stopSound() {
        ringtone?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cancelling stops the 36 s auto-close from firing after the view is gone; the ringtone is
        // then stopped directly.
        job?.cancel()
        job = null
        stopSound()
    }
}
