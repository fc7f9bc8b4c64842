package app.recorddetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

import tws.iflytek.support.ktx.ToastKt;

/**
 * The pages of the record detail screen (transcript, summary, to-dos, mind map): each inflates its
 * binding, shares the detail screen's view model (its first type argument, from the hosting
 * activity) and sets itself up through the hooks below, in their order, once its view exists.
 */
public class BaseFragment<VM extends ViewModel, VB extends ViewBinding> extends Fragment {
    private VB binding;
    private VM viewModel;

    public VB getBinding() {
        return binding;
    }

    @SuppressWarnings("unchecked")
    public VM getViewModel() {
        if (viewModel == null) {
            Class<VM> vmClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            viewModel = new ViewModelProvider(requireActivity()).get(vmClass);
        }
        return viewModel;
    }

    public VB inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createBinding(inflater, container, savedInstanceState);
    }

    public VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        throw new IllegalStateException(getClass().getSimpleName() + " inflates no binding");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupRecyclerView();
        initWebView();
        initListeners();
        setListeners();
        observeViewModel();
        observeData();
    }

    public void setupViews() {
    }

    public void setupRecyclerView() {
    }

    public void initWebView() {
    }

    public void initListeners() {
    }

    public void setListeners() {
    }

    public void observeViewModel() {
    }

    public void observeData() {
    }

    /**
     * Dims the hosting screen behind a popup (1 restores it).
     */
    public void setBackgroundAlpha(float alpha) {
        // The same rule as BaseActivity.setBackgroundAlpha: any value but 1 dims the window to 0.8.
        if (getActivity() != null) {
            ToastKt.setWindowBrightness(getActivity(), alpha != 1 ? 0.8f : 1);
        }
    }

    /**
     * Runs r on the main thread while the page is attached; a detached page drops it.
     */
    public void runOnUiThread(Runnable r) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(r);
        }
    }

    /**
     * A tap on quick setting slot 1 to 5 of the detail screen's bar, as RecordAppbarLayoutViewController
     * lays them out for the transcript: 1 export, 2 share, 3 find, 4 copy, 5 edit. Pages with
     * another layout override this.
     */
    public void applyShortcut(int shortcutId) {
        switch (shortcutId) {
            case 1:
                onExportAction();
                break;
            case 2:
                onShareAction();
                break;
            case 3:
                onFindAction();
                break;
            case 4:
                onCopyAction();
                break;
            case 5:
                onEditAction();
                break;
            default:
                break;
        }
    }

    /**
     * Moves the page to the sentence group at index; pages without sentences ignore it.
     */
    public void selectSentence(int index) {
    }

    public void onRefreshClick() {
    }

    public void onRegenerateClick() {
    }

    public void onCopyClick() {
    }

    public void onPersonalizeClick() {
    }

    public void onFeedbackClick() {
    }

    public void onRequirementClick() {
    }

    public void onEditAction() {
    }

    public void onFindAction() {
    }

    public void onCopyAction() {
    }

    public void onShareAction() {
    }

    public void onExportAction() {
    }
}
