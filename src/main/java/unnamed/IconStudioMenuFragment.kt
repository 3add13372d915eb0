/*
 * Opens the editor sheet that matches the Texture, Decoration or Glossy menu result; any other
 * name does nothing. Each branch takes its settings object from iconConfig.global and gives that
 * same object to the sheet before showing it in the child fragment manager.
 */
package unnamed

import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.Decoration
import com.galnerel.edit.studio.bean.Global
import com.galnerel.edit.studio.bean.Glossy

class IconStudioMenuFragment : IconEditorFragment, ResultCallback3 {

    constructor() {
        // Sets the inherited owner to this instance when it is built.
        owner = this
    }

    override fun onResult(nameCount: NameCount) {
        val name = nameCount.name
        when (name) {
            "Texture" -> {
                // Texture, and Glossy below, are switched on as soon as their editor opens.
                iconConfig.global.texture.enabled = true
                val texture = iconConfig.global.texture
                val fragment = TextureBottomSheetFragment()
                fragment.texture = texture
                fragment.show(childFragmentManager, "TextureBottomSheetFragment")
            }

            "Decoration" -> {
                val global: Global = iconConfig.global
                val decorations: MutableList<Decoration> = iconConfig.global.decorations
                // The host must be the studio MainActivity with an IconRenderer in
                // rendererLiveData, or the casts throw.
                val t: IconRenderer = (context as MainActivity).rendererLiveData().value as IconRenderer
                val fragment: DecorationConfigFragment = DecorationConfigFragment()
                fragment.decorations = decorations
                fragment.global = global
                // An empty list gets one default Decoration so that decorations[0] exists, and the
                // sheet starts on that first entry.
                if (decorations.isEmpty()) {
                    decorations.add(Decoration())
                }
                fragment.decoration = decorations[0]
                fragment.iconPackManager = t
                fragment.show(childFragmentManager, "GlossyBottomSheetFragment")
            }

            "Glossy" -> {
                iconConfig.global.glossy.enabled = true
                val glossy: Glossy = iconConfig.global.glossy
                val fragment = GlossyEditFragment()
                fragment.glossy = glossy
                fragment.show(childFragmentManager, "GlossyBottomSheetFragment")
            }
        }
    }
}
