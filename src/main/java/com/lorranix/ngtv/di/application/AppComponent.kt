/*
 * Root Dagger component of the application: it merges every listed module into one
 * singleton-scoped graph, is created through its Builder with the Application instance, and then
 * injects App through AndroidInjector. Views, fragments, activities, receivers and a few helpers
 * that Dagger cannot construct itself are filled by passing the instance to one of the
 * members-injection methods below. Each such call sets that object's @Inject members from the same
 * graph, so singletons are shared between them all.
 */
package com.lorranix.ngtv.di.application

import android.app.Application

import com.lorranix.ngtv.App
import com.lorranix.ngtv.catalog.filmontv.FilmOnTvDialogFragment
import com.lorranix.ngtv.catalog.kinozal.KinozalDialogFragment
import com.lorranix.ngtv.catalog.share.TestActivity
import com.lorranix.ngtv.catalog.views.CatalogEmbeddedTariffsView
import com.lorranix.ngtv.data.receiver.BootReceiver
import com.lorranix.ngtv.data.receiver.HdmiReceiver
import com.lorranix.ngtv.di.paymentchecker.PaymentChecker
import com.lorranix.ngtv.initializereciever.RecommendedProgramsUpdater
import com.lorranix.ngtv.kinozal.ui.views.FilmographyView
import com.lorranix.ngtv.kinozal.ui.views.KinozalConfirmPageView
import com.lorranix.ngtv.kinozal.ui.views.KinozalDetailProgramView
import com.lorranix.ngtv.kinozal.ui.views.KinozalLeftMenuView
import com.lorranix.ngtv.kinozal.ui.views.KinozalProgramsView
import com.lorranix.ngtv.kinozal.ui.views.KinozalSearchView
import com.lorranix.ngtv.mediateka.ui.program_detail.ProgramDetailView
import com.lorranix.ngtv.ui.activity.GuideActivity
import com.lorranix.ngtv.ui.activity.WebViewActivity
import com.lorranix.ngtv.ui.bottommenu.GeneralMenuPortraitFragment
import com.lorranix.ngtv.ui.bottommenu.HomeMenuViewPortrait
import com.lorranix.ngtv.ui.channelmenu.infotelecast.ViewInfoTelecast
import com.lorranix.ngtv.ui.channelmenu.paidcontent.InfoPaidContentViewNew
import com.lorranix.ngtv.ui.homemenu.HomeMenu
import com.lorranix.ngtv.ui.homemenu.about.AboutAppFragment
import com.lorranix.ngtv.ui.homemenu.actions.ActionsFragment
import com.lorranix.ngtv.ui.homemenu.parental.SettingParentalControlFragment
import com.lorranix.ngtv.ui.homemenu.settings.SettingsFragment
import com.lorranix.ngtv.ui.main.BottomNavMenuPort
import com.lorranix.ngtv.ui.main.PlaybackActivity
import com.lorranix.ngtv.ui.parentalcontrol.ParentalDialogFragment
import com.lorranix.ngtv.ui.screen.ScreenView
import com.lorranix.ngtv.ui.screen.paidcontent.CompareTariffPaidChannelView
import com.lorranix.ngtv.ui.screen.paidcontent.InfoPaidContentB2bView
import com.lorranix.ngtv.ui.selector.SelectorOfChannelView

import com.lorranix.ngtv.ui.homemenu.actions.ActionsModule
import com.lorranix.omegatvb2c.di.ApiB2CModule
import com.lorranix.omegatvb2c.di.ApiCmsModule
import com.lorranix.ngtv.auth.di.AppAuthModule
import com.lorranix.ngtv.auth.di.AuthActivityBuilder
import com.lorranix.omegatvb2c.di.AuthB2CModule
import com.lorranix.ngtv.di.AuthErrorModule
import com.lorranix.omegatv.auth.ui.di.AuthOmegaActivityModule
import com.lorranix.omegatvb2c.di.B2CCoreModule
import com.lorranix.ngtv.catalog.di.CatalogModule
import com.lorranix.ngtv.ui.channelmenu.ChannelMenuModule
import com.lorranix.ngtv.di.channels.ChannelsModule
import com.lorranix.ngtv.di.ConfigModule
import com.lorranix.ngtv.di.CrashlyticsModule
import com.lorranix.ngtv.di.CustomSourceModule
import com.lorranix.omegatv.auth.di.DatabaseModule
import com.lorranix.ngtv.di.DefaultSourceModule
import com.lorranix.ngtv.ui.homemenu.devices.DevicesModule
import com.lorranix.ngtv.di.EpgModule
import com.lorranix.ngtv.ui.homemenu.HomeMenuModule
import com.lorranix.ngtv.kinozal.di.KinozalModule
import com.lorranix.ngtv.di.KinozalRepositoryModule
import com.lorranix.ngtv.mediateka.di.MediatekaModule
import com.lorranix.omegatv.auth.ui.di.MessageModule
import com.lorranix.ngtv.ui.parentalcontrol.ParentalControlModule
import com.lorranix.omegatv.auth.ui.b2c.payment.PaymentActivityModule
import com.lorranix.ngtv.ui.homemenu.payment.PaymentModule
import com.lorranix.ngtv.ui.main.PlaybackModule
import com.lorranix.ngtv.di.PlaylistModule
import com.lorranix.ngtv.ui.homemenu.profile.ProfileModule
import com.lorranix.ngtv.ui.screen.ScreenModule
import com.lorranix.ngtv.ui.selector.SelectorOfChannelModule
import com.lorranix.ngtv.di.settings.SettingsModule
import com.lorranix.ngtv.ui.homemenu.tariff.TariffModule
import com.lorranix.ngtv.di.TimeshiftModule
import com.lorranix.ngtv.di.WorkManagerModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
    modules = [AndroidSupportInjectionModule::class,
        AppModule::class,
        ReleaseAppModule::class,
        B2CCoreModule::class,
        ApiB2CModule::class,
        AuthB2CModule::class,
        ApiCmsModule::class,
        CrashReporterModule::class,
        AppAuthModule::class,
        WorkManagerModule::class,
        AppStorageModule::class,
        GsonUtilsModule::class,
        AuthErrorModule::class,
        ConfigModule::class,
        PlaylistModule::class,
        EpgModule::class,
        TimeshiftModule::class,
        ChannelsModule::class,
        ScreenModule::class,
        HomeMenuModule::class,
        SettingsModule::class,
        SelectorOfChannelModule::class,
        ChannelMenuModule::class,
        PlaybackModule::class,
        CustomSourceModule::class,
        DefaultSourceModule::class,
        CrashlyticsModule::class,
        MediatekaModule::class,
        KinozalModule::class,
        KinozalRepositoryModule::class,
        LoggerModule::class,
        GoogleServiceModule::class,
        CatalogModule::class,
        AuthOmegaActivityModule::class,
        PaymentActivityModule::class,
        MessageModule::class,
        ActionsModule::class,
        DevicesModule::class,
        PaymentModule::class,
        ProfileModule::class,
        TariffModule::class,
        AuthActivityBuilder::class,
        DatabaseModule::class,
        ParentalControlModule::class,
        AnalyticsModule::class

    ]
)
interface AppComponent : AndroidInjector<App> {

    // Dagger generates this builder's implementation; application must be called before build,
    // otherwise the generated build throws IllegalStateException because the bound instance is
    // required.
    @Component.Builder
    interface Builder {
        /**
         * Makes the passed Application available as a binding to every module without a provider
         * method, and returns the builder for chaining.
         */
        @BindsInstance
        fun application(application: Application): Builder

        /**
         * Creates the graph; singleton-scoped objects are built lazily on their first request, not
         * here.
         */
        fun build(): AppComponent
    }

    // Dagger matches members-injection methods by parameter type, not by name, so inject overloads
    // are fine as long as each takes a different type. A subclass passed here gets only the
    // members of HomeMenuViewPortrait and its supertypes.
    fun inject(homeMenu: HomeMenuViewPortrait)

    // for views
    fun injectScreenView(screenView: ScreenView)

    // Returns nothing and must be called before the instance reads its injected members, since
    // those fields stay unset until then.
    fun inject(viewInfoTelecast: ViewInfoTelecast)

    fun inject(homeMenu: HomeMenu)

    // for views
    fun inject(filmographyView: FilmographyView)

    // for views
    fun inject(infoTelecastView: ProgramDetailView)

    // RecommendedProgramsUpdater gets its members from the same graph as the screens, so any
    // singleton it uses is the one they use.
    fun inject(recommendedProgramsUpdater: RecommendedProgramsUpdater)

    // for activities
    fun injectPlaybackActivity(mainActivity: PlaybackActivity)

    // for activities
    fun injectTestActivity(testActivity: TestActivity)

    // for activities
    fun injectGuideActivity(guideActivity: GuideActivity)

    // for views
    fun inject(catalogEmbeddedTariffsView: CatalogEmbeddedTariffsView)

    // Fragments injected here draw straight from the application-wide graph: unscoped bindings are
    // created anew on each call, while @Singleton ones are shared.
    fun inject(parentControlFragment: SettingParentalControlFragment)

    fun inject(settingsFragment: SettingsFragment)

    fun inject(actionsFragment: ActionsFragment)

    fun inject(aboutAppFragment: AboutAppFragment)

    // for receivers
    fun inject(bootReceiver: BootReceiver)

    // for receivers
    fun inject(hdmiReceiver: HdmiReceiver)

    // for views
    fun inject(kinozalLeftMenu: KinozalLeftMenuView)

    // for views
    fun inject(kinozalProgramsView: KinozalProgramsView)


    // for views
    fun inject(searchView: KinozalSearchView)

    // for views
    fun inject(selectorOfChannelView: SelectorOfChannelView)


    // for views
    fun inject(kinozalDetailProgramsView: KinozalDetailProgramView)

    // for views
    fun inject(view: KinozalConfirmPageView)

    // for views
    fun inject(compareTariffPaidChannelView: CompareTariffPaidChannelView)

    // Each call performs a fresh injection; calling it twice on the same fragment replaces its
    // fields with new unscoped instances.
    fun inject(menuGeneralPortraitFragment: GeneralMenuPortraitFragment)

    fun inject(infoPaidContentViewNew: InfoPaidContentViewNew)

    // Named differently from the inject overloads, but Dagger treats it the same way: one
    // WebViewActivity parameter and no return value.
    fun injectWebViewActivity(webViewActivity: WebViewActivity)

    // PaymentChecker is injected like a UI object, so every @Inject member it declares must be
    // provided by one of the modules listed above.
    fun inject(paymentChecker: PaymentChecker)

    fun inject(bottomNavMenuPort: BottomNavMenuPort)

    // for views
    fun inject(infoPaidContentB2bView: InfoPaidContentB2bView)

    fun injectFilmOnTvDialogFragment(filmOnTvDialogFragment: FilmOnTvDialogFragment)

    fun injectKinozalDialogFragment(kinozalDialogFragment: KinozalDialogFragment)

    fun injectParentalDialogFragment(parentalDialogFragment: ParentalDialogFragment)

}
