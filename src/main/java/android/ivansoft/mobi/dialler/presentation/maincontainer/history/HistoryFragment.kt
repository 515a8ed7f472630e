/*
 * Shows the call history list: it loads phone contacts into ContactsPhone, asks HistoryViewModel
 * for data, and redraws the screen for each status the view model emits. onCreateView starts the
 * load and onViewCreated subscribes to viewState. Both run in the view lifecycle scope, so their
 * coroutines are cancelled when the view is destroyed. render maps each status to the list, the
 * progress bar, the empty-history group or the error text, and tapping a number opens the dialer
 * with that number. The binding exists only between onCreateView and onDestroyView.
 */
package android.ivansoft.mobi.dialler.presentation.maincontainer.history

import android.ivansoft.mobi.dialler.MyApp
import android.ivansoft.mobi.dialler.data.logger.MyDebugLogger
import android.ivansoft.mobi.dialler.data.sysdata.ContactsPhone
import android.ivansoft.mobi.dialler.presentation.maincontainer.DownMenuProvider
import android.ivansoft.mobi.dialler.presentation.other.CoreAnimate
import android.ivansoft.mobi.diallerats.R
import android.ivansoft.mobi.diallerats.databinding.FragmentHistoryBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class HistoryFragment : Fragment() {
        @Inject
        lateinit var myDebugLogger: MyDebugLogger
        private val viewModel: HistoryViewModel by viewModels()

        init {
                // Fills the @Inject fields when the fragment is constructed, so myDebugLogger and
                // downMenuProvider are set before onCreateView logs or a click handler uses them.
                MyApp.appComponent.inject(this)
        }

        @Inject
        lateinit var downMenuProvider: DownMenuProvider

        private var _binding: FragmentHistoryBinding? = null
        /**
         * Nullable getter: once onDestroyView sets _binding to null, every safe call through
         * binding does nothing instead of touching a destroyed view.
         */
        private val binding get() = _binding

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View? {
                _binding = FragmentHistoryBinding.inflate(inflater, container, false)


                binding?.recyclerViewHistory?.layoutManager = LinearLayoutManager(
                        requireActivity()
                )
                // Contacts are fetched before the first history request inside the same coroutine,
                // so the history load starts only after ContactsPhone.contacts has been assigned.
                viewLifecycleOwner.lifecycleScope.launch {
                        //получаем список контактов
                        ContactsPhone.contacts = ContactsPhone.getContacts(requireActivity())
                        updateHistory()
                }
                // Tapping the empty-history text asks the view model for the history again.
                binding?.textViewNotHistory?.setOnClickListener {
                        updateHistory()
                }
                myDebugLogger.addLogOther("Открыли экран [ИСТОРИЯ]")
                // The !! holds because _binding was assigned at the start of this method.
                return binding!!.root
        }


        private fun updateHistory() {
                // Results do not come back through this call; they arrive through viewState, which
                // onViewCreated collects.
                viewLifecycleOwner.lifecycleScope.launch { viewModel.getData() }
        }

        override fun onViewCreated(
                view: View,
                savedInstanceState: Bundle?
        ) {
                super.onViewCreated(view, savedInstanceState)
                // Подписываемся на получение данных
                viewLifecycleOwner.lifecycleScope.launch {
                        // Each emitted state is rendered in order, and collection stops when the
                        // view lifecycle scope is cancelled.
                        viewModel.viewState.collect {
                                render(
                                        it.status
                                )
                        }
                }
        }



        fun render(state: HistoryStatus) {
                // Hidden first so that every state starts with the empty-history group hidden;
                // HistoryStatusNothing changes nothing beyond this.
                binding?.groupNotHistory?.visibility = GONE
                if (state is HistoryStatusGetData) {
                        // A new adapter is built for every data state, and its callback receives
                        // the tapped phone number.
                        binding?.recyclerViewHistory?.adapter =
                                AdapterHistory(
                                        dataSource = state.dataSource
                                ) { phone ->
                                        myDebugLogger.addLogOther(
                                                "[ИСТОРИЯ] нажали на номер " +
                                                        phone
                                        )
                                        //открыть фрагмент кнопочный набор с подставновкой номера телефона
                                        try {
                                                val navigation =
                                                        Navigation.findNavController(
                                                                /* activity = */
                                                                requireActivity(),
                                                                /* viewId = */
                                                                R.id.nav_host_from_menu
                                                        )
                                                // The dialer screen receives the number under the
                                                // "phone" key of the navigation arguments.
                                                val mydata = Bundle()
                                                mydata.putString(
                                                        "phone",
                                                        phone
                                                )
                                                navigation.navigate(
                                                        R.id.action_historyFragment_to_dialerFragment,
                                                        mydata
                                                )
                                                viewLifecycleOwner.lifecycleScope.launch {
                                                        downMenuProvider.setItem(
                                                                0
                                                        )
                                                }
                                        } catch (e: Exception) {
                                        }//end catch
                                }//end lambda object
                        binding?.recyclerViewHistory?.adapter?.notifyDataSetChanged()

                        //спрятать бегунок
                        binding?.progressBar?.visibility = GONE

                        // проверка пустой список
                        val count =
                                binding?.recyclerViewHistory?.adapter?.itemCount
                        // For example, an empty dataSource gives an itemCount of 0, so the
                        // empty-history group is shown and its text is animated in. A null count,
                        // when there is no binding or no adapter, shows nothing.
                        if (count != null && count == 0) {
                                //показать надпись
                                binding?.groupNotHistory?.visibility = VISIBLE
                                //анимация
                                CoreAnimate(
                                        targetView = binding!!.textViewNotHistory
                                ).animateAlpha0To1()
                        }//end if
                } else if (state is HistoryStatusError) {
                        binding?.textViewErrorLoadHistory?.let {

                                CoreAnimate(
                                        targetView = it
                                ).animateSpeedWay()

                                // The state's message goes on a new line after the localized
                                // errorLoadHistory text.
                                it.text =
                                        getString(
                                                R.string.errorLoadHistory
                                        ) + "\n" + state.message
                                it.visibility = VISIBLE
                        }//end let
                        binding?.progressBar?.visibility = GONE
                } else if (state is HistoryStatusStartLoad) {

                        binding?.progressBar?.visibility = VISIBLE
                        // INVISIBLE rather than GONE keeps the group's layout space while loading.
                        binding?.groupNotHistory?.visibility =
                                INVISIBLE
                } else if (state is HistoryStatusNothing) {
                }
        }//end render

        override fun onDestroyView() {
                super.onDestroyView()
                // Drops the binding so the fragment does not hold on to the destroyed view, since
                // a fragment can outlive its view.
                _binding = null
        }//end onDestroyView
}//end HistoryFragment
