package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The icon studio's icon pack panel (inside com.galnerel.edit.studio.MainActivity): shows the
 * current pack; a click opens the pack list (ClickDispatcher3 kind 16), and the chosen pack is
 * applied by LambdaDispatcher2 kind 10.
 */
class DialogFragmentHost : Fragment() {
    lateinit var binding: Binding

    class Binding(val root: View, val currentPackText: TextView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context)
        text.setOnClickListener(ClickDispatcher3(this, 16))
        binding = Binding(text, text)
        return text
    }
}
