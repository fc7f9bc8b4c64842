/*
 * Shows the user's AI configuration groups in a list and swaps between that list and an empty
 * layout as network state changes. initData takes SelraTiaViewModel from a provider keyed on the
 * application instance, observes its response LiveData and passes each non-null response to the
 * adapter. initListener registers a network quality callback, which onDestroy removes. EXCELLENT
 * quality shows the list and reloads the configs. Any other quality hides the list and sets the
 * LiveData to null.
 */
package tws.iflytek.ui.selratia;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garritia.common.net.NetworkQuality;

import selratia.adapter.SelraTiaAdapter;
import decoration.AiSettingItemDecoration;
import log.AppLogger;
import network.NetworkManager;
import network.QualityCallback;
import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivitySelraTiaLayoutBinding;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.ui.selratia.entity.AiConfigListResponseBody;
import tws.iflytek.ui.selratia.viewmodel.SelraTiaViewModel;

/**
 * 手机端：AI配置
 */
public class AiSettingsActivity extends BaseVBActivity<ActivitySelraTiaLayoutBinding> {
    public SelraTiaAdapter adapter;
    public SelraTiaViewModel viewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initListener() {
        // The back button only finishes the activity, with no other cleanup.
        getBinding().back.setOnClickListener(this::onBackClicked);
        NetworkManager.getInstance(this).addQualityCallback(networkQualityListener);
    }

    private void onBackClicked(View view) {
        finish();
    }


    @Override
    public void initView() {
        // The first visibility comes only from whether a validated connection exists right now;
        // later changes arrive through networkQualityListener.
        if (NetworkManager.getInstance(this).hasInternetAndValidated()) {
            getBinding().selraTiaRecyclerView.setVisibility(View.VISIBLE);
            getBinding().selraTiaNoDataLayout.setVisibility(View.GONE);
        } else {
            getBinding().selraTiaRecyclerView.setVisibility(View.GONE);
            getBinding().selraTiaNoDataLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {
        // Keying the provider on the application object shares one view model, and its last
        // response, across every opening of this screen. A reopened screen therefore gets the
        // cached value as soon as it observes.
        viewModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(SelraTiaViewModel.class);
        adapter = new SelraTiaAdapter(this, viewModel);

        getBinding().selraTiaRecyclerView.setAdapter(adapter);
        getBinding().selraTiaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().selraTiaRecyclerView.addItemDecoration(new AiSettingItemDecoration(adapter, this));
        viewModel.getResponseLiveData().observe(this, new Observer<AiConfigListResponseBody>() {
            @Override
            public void onChanged(AiConfigListResponseBody aiConfigListResponseBody) {
                AppLogger.logDebug("AiSettingsActivity", "获取配置更新ui" + aiConfigListResponseBody);
                // A null value comes from showEmpty clearing the data; the adapter then keeps its
                // previous list. notifyDataSetChanged redraws every row.
                if (aiConfigListResponseBody != null) {
                    AppLogger.logDebug("AiSettingsActivity", "获取配置更新ui");
                    adapter.setConfigList(aiConfigListResponseBody.getAiConfigEntities());
                    adapter.notifyDataSetChanged();
                }

            }
        });
        // Without a validated connection nothing is requested here; the load waits for an
        // EXCELLENT quality callback.
        if (NetworkManager.getInstance(this).hasInternetAndValidated()) {
            viewModel.loadConfigs(this, null);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the registration in initListener; the callback is an inner object that
        // refers to this activity.
        NetworkManager.getInstance(this).removeQualityCallback(networkQualityListener);
    }

    /**
     * Both branches post their work with runOnUiThread because view visibility and
     * LiveData.setValue must run on the main thread.
     */
    public final QualityCallback networkQualityListener = new QualityCallback() {
        @Override
        public void onQualityChanged(NetworkQuality type) {
            AppLogger.logDebug("AiSettingsActivity", "onNetworkQualityChange: type = [" + type + "]");
            // Only EXCELLENT counts as usable; every lower quality takes the empty branch.
            if (type == NetworkQuality.EXCELLENT) {
                runOnUiThread(() -> {

                    showList();
                });
            } else {
                runOnUiThread(() -> {
                    showEmpty();

                });
            }
        }

        private void showList() {
            getBinding().selraTiaRecyclerView.setVisibility(View.VISIBLE);
            getBinding().selraTiaNoDataLayout.setVisibility(View.GONE);
            viewModel.loadConfigs(AiSettingsActivity.this, null);
        }

        private void showEmpty() {
            getBinding().selraTiaRecyclerView.setVisibility(View.GONE);
            getBinding().selraTiaNoDataLayout.setVisibility(View.VISIBLE);
            // Clearing the shared LiveData drops the cached response, so a later observer gets
            // null instead of stale configs.
            viewModel.getResponseLiveData().setValue(null);

        }
    };
}
