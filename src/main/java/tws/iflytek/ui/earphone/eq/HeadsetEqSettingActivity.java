/*
 * Shows the EQ presets from EqPresetLoader in a three-column grid, marks the one whose index
 * matches the launch extra, and on a tap sends that preset's index to the connected device and
 * moves the mark to it. launch carries the current index in the Intent; onCreate sets each
 * entity's select flag, then NanoEqAdapter draws them from that flag.
 */
package tws.iflytek.ui.earphone.eq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.NanoEqEntity;

import java.util.ArrayList;
import java.util.List;

import eq.NanoEqAdapter;
import tws.iflytek.databinding.ActivityEqSettingBinding;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.utils.EqPresetLoader;

/**
 * 均衡器设置: the preset EQs of the connected model, the earphones' current one selected; picking
 * one sends it to the earphones.
 */
public class HeadsetEqSettingActivity extends BaseActivity {

    private static final String EXTRA_EQ_INDEX = "eq_index";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as the application,
     * start this screen.
     */
    public static void launch(Context context, int eqIndex) {
        Intent intent = new Intent(context, HeadsetEqSettingActivity.class);
        intent.putExtra(EXTRA_EQ_INDEX, eqIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEqSettingBinding binding = ActivityEqSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without the extra, index 0 counts as the current preset.
        int current = getIntent().getIntExtra(EXTRA_EQ_INDEX, 0);
        List<NanoEqEntity> presets = EqPresetLoader.getEqList();
        // A null preset list becomes an empty grid instead of a NullPointerException in the loops
        // below.
        List<NanoEqEntity> list = presets == null ? new ArrayList<>() : presets;
        for (NanoEqEntity entity : list) {
            // Every entity whose index equals current is marked; if none match, nothing is
            // selected.
            entity.setSelect(entity.getIndex() == current);
        }
        NanoEqAdapter adapter = new NanoEqAdapter(this, list);
        adapter.setOnItemClickListener((position, picked) -> {
            // The second argument is null, so no device reply is handled here; the mark below
            // moves at once, whether or not the device applies the preset.
            ControllerManager.getInstance().getDevice().setEqNomal(picked.getIndex(), null);
            for (NanoEqEntity entity : list) {
                // Compares by reference, so exactly the tapped entity ends up selected even if two
                // presets share an index.
                entity.setSelect(entity == picked);
            }
            adapter.notifyDataSetChanged();
        });
        binding.eqList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.eqList.setAdapter(adapter);
    }
}
