/*
 * Registers the app's screen view models with a Koin module. The single object implements (Module)
 * -> Unit, so it can be passed to Koin wherever a module-building lambda is accepted, and invoking
 * it adds thirty viewModel definitions and one factory definition. Each registration pairs a type
 * with a separately defined creation function: this file decides which types can be resolved and
 * with which kind of definition, while how each instance is built lives in those functions.
 * Nothing is created here; Koin runs a definition only when its type is requested.
 */
package com.selrano.descarga.di

import com.selrano.descarga.presentation.models.VodViewModelDependencies
import com.selrano.descarga.presentation.viewmodels.asynccarousels.AsyncCarouselsViewModel
import com.selrano.descarga.presentation.viewmodels.channels.ChannelsViewModel
import com.selrano.descarga.presentation.viewmodels.config.ConfigViewModel
import com.selrano.descarga.presentation.viewmodels.continue_watching.ContinueWatchingViewModel
import com.selrano.descarga.presentation.viewmodels.deeplink.DeepLinkViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.EpisodesViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.PopUpMenuDialogViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.SeriesDetailsViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.SportsEventViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.VideoViewModel
import com.selrano.descarga.presentation.viewmodels.dialogs.ContextSubMenuViewModel
import com.selrano.descarga.presentation.viewmodels.epg.EpgViewModel
import com.selrano.descarga.presentation.viewmodels.experimental_gates.ExperimentalGatesViewModel
import com.selrano.descarga.presentation.viewmodels.forgot_password.ForgotPasswordScreenViewModel
import com.selrano.descarga.presentation.viewmodels.hero.HeroViewModel
import com.selrano.descarga.presentation.viewmodels.izzi.IzziViewModel
import com.selrano.descarga.presentation.viewmodels.liveplus.LivePlusViewModel
import com.selrano.descarga.presentation.viewmodels.login.LoginScreenViewModel
import com.selrano.descarga.presentation.viewmodels.mainscreen.MainScreenViewModel
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.MultipleProfilesViewModel
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import com.selrano.descarga.presentation.viewmodels.payment.SubscriptionViewModel
import com.selrano.descarga.presentation.viewmodels.search.SearchViewModel
import com.selrano.descarga.presentation.viewmodels.settings.SettingsScreenViewModel
import com.selrano.descarga.presentation.viewmodels.tools.ToolsViewModel
import com.selrano.descarga.presentation.viewmodels.tracking.WelredorViewModel
import com.selrano.descarga.presentation.viewmodels.ui_config.UiConfigViewModel
import com.selrano.descarga.presentation.viewmodels.user.UserViewModel
import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel
import com.selrano.descarga.presentation.viewmodels.vod.VodViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Holds no state, so the same instance can be applied to any number of modules.
 */
internal object ViewModelsModuleViewModelsModuleClosure : (Module) -> Unit {
    /**
     * The module passed in is changed in place, and the caller keeps using that same module
     * afterwards.
     */
    override fun invoke(module: Module) {
        // run makes the module the receiver, so the Module member factory and the imported
        // viewModel extension both bind to it without a qualifier.
        module.run {
            // A viewModel definition hands its instance to the Android ViewModel store of the
            // requesting owner, so a repeat request from the same owner gets the instance it
            // already holds rather than a new one.
            viewModel<MainScreenViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x1)
            viewModel<NavigationViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x2)
            viewModel<HeroViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x3)
            viewModel<ConfigViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x4)
            viewModel<SearchViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x5)
            viewModel<ExperimentalGatesViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x6)
            viewModel<SeriesDetailsViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x7)
            viewModel<VideoViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x8)
            viewModel<SportsEventViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x9)
            viewModel<EpisodesViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x10)
            viewModel<EpgViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x11)
            viewModel<ChannelsViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x12)
            viewModel<ContinueWatchingViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x13)
            viewModel<VideoPlayerViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x14)
            viewModel<DeepLinkViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x15)
            viewModel<WelredorViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x16)
            viewModel<ToolsViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x17)
            viewModel<VodViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x18)
            // This is the one factory registration, so every request for VodViewModelDependencies
            // runs its definition again and yields a new object. Koin resolves a definition's
            // dependencies at request time, not at registration time, so its place after
            // VodViewModel works even if that view model needs it.
            factory<VodViewModelDependencies>(definition = ViewModelsModuleViewModelsModuleClosure1x19)
            viewModel<UserViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x20)
            viewModel<SubscriptionViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x21)
            viewModel<LoginScreenViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x22)
            viewModel<ForgotPasswordScreenViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x23)
            viewModel<SettingsScreenViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x24)
            viewModel<PopUpMenuDialogViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x25)
            viewModel<ContextSubMenuViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x26)
            viewModel<AsyncCarouselsViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x27)
            viewModel<LivePlusViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x28)
            viewModel<IzziViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x29)
            viewModel<UiConfigViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x30)
            // A further view model needs its own line with a matching definition object here, and
            // the type argument must be the type that callers request, because Koin looks the
            // definition up by this declared type.
            viewModel<MultipleProfilesViewModel>(definition = ViewModelsModuleViewModelsModuleClosure1x31)
        }
    }
}
