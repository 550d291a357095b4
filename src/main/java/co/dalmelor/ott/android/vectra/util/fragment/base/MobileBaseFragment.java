/*
 * Supplies the screens' Kodein container from the app-wide KodeinProvider and keeps the
 * blocking-loading dialog slot that the shared view code reads and writes. Fragment callbacks
 * drive the presenter: it is attached after setupView in onViewCreated, resumed on every onResume,
 * and detached before super.onDestroyView.
 */
package co.dalmelor.ott.android.vectra.util.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

import co.dalmelor.ott.android.vectra.R;
import co.dalmelor.ott.android.vectra.common.view.fragment.base.fragment.NavigationFindingView;
import co.dalmelor.ott.android.vectra.common.view.fragment.base.shared.BaseMvpFragmentView;
import co.dalmelor.ott.android.vectra.common.view.fragment.base.shared.LoadingBlockingDialog;
import co.dalmelor.ott.di.KodeinProvider;
import co.dalmelor.ott.vectra.usecase.base.BasePresenter;
import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView;

/**
 * A screen: inflates its layout, finds its NavController, sets itself up and attaches to its
 * presenter while its view lives. In Java, because a Kotlin Fragment cannot also take the views'
 * {@code context} and {@code activity} properties.
 */
public abstract class MobileBaseFragment<P extends BasePresenter<V>, V extends BaseCommonView<?>> extends Fragment
        implements BaseMvpFragmentView<P, V>, NavigationFindingView {

    /**
     * Storage for the blocking-loading dialog used through the accessors below; it starts as null.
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
        // Kotlin interface defaults are not inherited by Java classes, so the KodeinAware defaults
        // are called through DefaultImpls.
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
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog base takes the NavController of the host it is shown in. This screen instead
        // hands its view and the navHostFragment id to safeInitNavigation.
        safeInitNavigation(this, view, R.id.navHostFragment);
        // setupView comes before attachToPresenter, so a subclass's listeners exist before the
        // presenter first updates the view.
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
        detachFromPresenter();
        // Runs before super.onDestroyView, while the view still exists, so a blocking dialog left
        // open does not outlive the screen.
        hideBlockingLoading();
        super.onDestroyView();
    }
}
