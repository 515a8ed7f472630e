package android.ivansoft.mobi.dialler.presentation.maincontainer

import android.ivansoft.mobi.dialler.MyApp
import android.ivansoft.mobi.dialler.presentation.other.CoreAnimate
import android.ivansoft.mobi.diallerats.R
import android.ivansoft.mobi.diallerats.databinding.FragmentMenuContainerBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import javax.inject.Inject
import kotlinx.coroutines.launch

class MenuContainerFragment : Fragment() {

    init {
        // Injected in init so downMenuProvider is set before onCreateView uses it.
        MyApp.appComponent.inject(this)
    }

    private var _binding: FragmentMenuContainerBinding? = null

    @Inject
    lateinit var downMenuProvider: DownMenuProvider
    /**
     * Valid only between onCreateView and onDestroyView; throws outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentMenuContainerBinding.inflate(inflater, container, false)
        setDefaultValue()
        return binding.root
    }

    private fun setDefaultValue() {
        // open settings from toolbar
        binding.imageViewSettings.setOnClickListener {
            Navigation.findNavController(
                requireActivity(),
                R.id.nav_host
            ).navigate(R.id.action_menuContainerFragment_to_settingFragment)
        }
        // setting actions for menu
        binding.viewDialer.setOnClickListener {
            // Index 0 is the dialer and 1 is history, matching renderChangedMenu and
            // selectMenuItem.
            onMenuClicked(0)
        }
        binding.viewHistory.setOnClickListener {
            onMenuClicked(1)
        }
        // prepare initial state
        onMenuClicked(0)
        // listening menu for any changes and update view
        viewLifecycleOwner.lifecycleScope.launch {
            // The state flow hands its current value to this collector at once, so the menu
            // renders on every view creation. Collection stops with the view lifecycle.
            downMenuProvider.getState().collect { newState ->
                renderChangedMenu(newState)
            }
        }

    }

    /**
     * @param item is index of clicked menu item
     * pass it to the menu provider
     */
    private fun onMenuClicked(item: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Failures are swallowed, so a failed setItem leaves the menu unchanged.
            try {
                downMenuProvider.setItem(item)
            } catch (ex: Exception) {
                // ignored
            }
        }
    }

    /**
     * @param item is index of selected menu item
     * update menu view and navigate to its screen
     */
    private fun renderChangedMenu(item: Int) {

        // update menu pictures and labels
        selectMenuItem(item)

        // navigate to the screen of the selected item
        val destination =
            if (item == 0) R.id.action_historyFragment_to_dialerFragment else R.id.action_dialerFragment_to_historyFragment

        // navigate throws when the action is not valid from the current destination, for example
        // when that screen is already shown. The error is ignored.
        try {
            Navigation.findNavController(requireActivity(), R.id.nav_host_from_menu)
                .navigate(destination)
        } catch (ex: Exception) {
            // ignored
        }
    }

    /**
     * @param item is index of selected menu item
     * set his color etc
     */
    private fun selectMenuItem(item: Int) {
        // Each row is [label, icon], indexed by menu position.
        val arrView = arrayOf(
            arrayOf<View>(
                binding.textViewCall,
                binding.imageViewCall
            ),
            arrayOf<View>(
                binding.textViewHistory,
                binding.imageViewHistory
            )
        )

        // update select and store new selected index
        val index = if (item == 0) 0 else 1
        // Any item other than 0 maps to 1, so xor 1 always picks the other row. For example, 0
        // gives 1 and 1 gives 0.
        val toggleIndex = index xor 1

        // change text label color
        (arrView[index][0] as TextView).setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.purple_500,
                null
            )
        )
        // change image tint color
        DrawableCompat.setTint(
            DrawableCompat.wrap((arrView[index][1] as ImageView).drawable),
            ContextCompat.getColor(requireActivity(), R.color.purple_500)
        )
        // run animate image and text
        CoreAnimate(arrView[index][0]).animateAlpha()
        // Only the selected item is animated. The other is just recoloured.
        CoreAnimate(arrView[index][1]).animateAlpha()

        // change text label color
        (arrView[toggleIndex][0] as TextView).setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.txt_disable,
                null
            )
        )
        // change image tint color
        DrawableCompat.setTint(
            DrawableCompat.wrap((arrView[toggleIndex][1] as ImageView).drawable),
            ContextCompat.getColor(requireActivity(), R.color.txt_disable)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive.
        _binding = null
    }

}
