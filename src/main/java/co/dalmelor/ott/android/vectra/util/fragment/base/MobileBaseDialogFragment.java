/*
 * Gives dialog screens the same sequence with their presenter as full screens. onViewCreated finds
 * the NavController, runs setupView and then attaches to the presenter, in that order. The
 * presenter is resumed on every onResume. When the view is destroyed, the presenter is detached
 * and any blocking loading is hidden. Kodein comes from the app-wide KodeinProvider, and the
 * context and trigger come from the KodeinAware defaults.
 */
package co.dalmelor.ott.android.vectra.util.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

import co.dalmelor.ott.android.vectra.common.view.fragment.base.fragment.NavigationFindingView;
import co.dalmelor.ott.android.vectra.common.view.fragment.base.shared.BaseMvpFragmentView;
import co.dalmelor.ott.android.vectra.common.view.fragment.base.shared.LoadingBlockingDialog;
import co.dalmelor.ott.di.KodeinProvider;
import co.dalmelor.ott.vectra.usecase.base.BasePresenter;
import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView;

/**
 * The dialog counterpart of {@link MobileBaseFragment}; a dialog is a destination of the navigation
 * graph, so its NavController is that of the host it is shown in.
 */
public abstract class MobileBaseDialogFragment<P extends BasePresenter<V>, V extends BaseCommonView<?>> extends DialogFragment
        implements BaseMvpFragmentView<P, V>, NavigationFindingView {

    /**
     * Storage for the blocking-loading dialog that the shared view code writes and reads through
     * the two accessors below; it starts as null.
     */
    private LoadingBlockingDialog loadingBlockingDialog;

    @NonNull
    @Override
    public Kodein getKodein() {
        return KodeinProvider.INSTANCE.getKodein();
    }

    @NonNull
    @Override
    public KodeinContext<?> getKodeinContext() {
        // Java classes do not inherit Kotlin interface default bodies, so the KodeinAware defaults
        // are called explicitly through DefaultImpls.
        return KodeinAware.DefaultImpls.getKodeinContext(this);
    }

    @Nullable
    @Override
    public KodeinTrigger getKodeinTrigger() {
        return KodeinAware.DefaultImpls.getKodeinTrigger(this);
    }

    @Nullable
    @Override
    public LoadingBlockingDialog getLoadingBlockingDialog() {
        return loadingBlockingDialog;
    }

    @Override
    public void setLoadingBlockingDialog(@Nullable LoadingBlockingDialog dialog) {
        loadingBlockingDialog = dialog;
    }

    @Override
    public void setupView() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id comes from the subclass through getLayoutResId; false leaves attaching the
        // view to the fragment machinery.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findNavController walks up the fragment's parents to the host the dialog is shown in. It
        // runs before setupView and attachToPresenter, so navigation is ready before either of
        // them uses the view.
        initNavigation(NavHostFragment.findNavController(this));
        setupView();
        attachToPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePresenter();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view goes, so it stops addressing a view that is
        // being torn down, and the loading dialog is hidden so it does not outlive the screen.
        detachFromPresenter();
        hideBlockingLoading();
        super.onDestroyView();
    }
}
