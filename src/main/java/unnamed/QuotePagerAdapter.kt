package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the quote widget's edit sheet (QuoteEditBottomSheet): the given fragments, in order.
 */
class QuotePagerAdapter(host: Fragment, private val fragments: List<Fragment>) : FragmentStateAdapter(host) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
