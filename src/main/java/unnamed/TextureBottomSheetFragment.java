package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.Texture;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The icon studio's texture sheet (IconStudioMenuFragment opens it with the global texture): the
 * texture list, a button that picks a texture image, the on, random-rotation and target switches,
 * the fill check box and the fill colour preview, which opens the colour dialog.
 */
public class TextureBottomSheetFragment extends DimmedBottomSheetFragment {
    /** The texture being edited; set before the sheet is shown. */
    public Texture texture;
    public Binding binding;
    public DecorationAdapter textureAdapter;
    /** Textures bundled as drawables (none are in the resources yet); the saved ones of icon_studio/texture follow them. */
    public final List<DecorationItem> textureItems = new ArrayList<>();

    /** The views of lib_texture_config_bottom_container. */
    public static final class Binding {
        public final View root;
        public final RecyclerView textureList;
        public final View pickTexture;
        public final CompoundButton enableSwitch;
        public final CompoundButton randomRotationSwitch;
        public final CompoundButton targetOneSwitch;
        public final CompoundButton targetTwoSwitch;
        public final CompoundButton fillCheck;
        public final View colorPreview;

        Binding(View root) {
            this.root = root;
            textureList = root.findViewById(R.id.texture_list);
            pickTexture = root.findViewById(R.id.texture_pick);
            enableSwitch = root.findViewById(R.id.texture_enable_switch);
            randomRotationSwitch = root.findViewById(R.id.texture_random_rotation_switch);
            targetOneSwitch = root.findViewById(R.id.texture_target_one_switch);
            targetTwoSwitch = root.findViewById(R.id.texture_target_two_switch);
            fillCheck = root.findViewById(R.id.texture_fill_check);
            colorPreview = root.findViewById(R.id.texture_color_preview);
        }
    }

    public Binding getBinding() {
        return binding;
    }

    /** The style the sheet edits: the texture. */
    public Texture currentStyle() {
        return texture;
    }

    /** The settings the switches write: the texture. */
    public Texture getConfig() {
        return texture;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new Binding(inflater.inflate(R.layout.lib_texture_config_bottom_container, container, false));
        // Each control gets its stored value before its listener, so filling in fires no change.
        binding.enableSwitch.setChecked(texture.getEnabled());
        binding.enableSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
        binding.fillCheck.setChecked(texture.getFillColor());
        binding.fillCheck.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
        binding.randomRotationSwitch.setChecked(texture.getRandomRotation());
        binding.randomRotationSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 2));
        binding.targetOneSwitch.setChecked((texture.getTarget() & 1) != 0);
        binding.targetOneSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 3));
        binding.targetTwoSwitch.setChecked((texture.getTarget() & 0x100) != 0);
        binding.targetTwoSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 4));
        binding.colorPreview.setBackgroundColor(Color.parseColor(texture.getFill().getHexCode().get(0)));
        binding.colorPreview.setOnClickListener(new PickerClickListener(this, 1));
        binding.pickTexture.setOnClickListener(new PickerClickListener(this, 0));

        binding.textureList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        textureAdapter = new DecorationAdapter(this, new TextureUpdateHandler(this, 1));
        textureAdapter.submitList(new ArrayList<Object>(textureItems));
        binding.textureList.setAdapter(textureAdapter);

        DecorationViewModel viewModel = new ViewModelProvider(getViewModelStore(),
                new AppViewModelFactory(requireActivity().getApplication(), "texture"),
                getDefaultViewModelCreationExtras()).get(DecorationViewModel.class);
        viewModel.getLiveData().observe(getViewLifecycleOwner(), new TextureUpdateHandler(this, 0)::invoke);
        return binding.root;
    }
}
