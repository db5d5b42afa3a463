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

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
    modules = [AndroidSupportInjectionModule::class,
        AppModule::class,
        ActivityModule::class,
        FragmentModule::class,
        ViewModelModule::class,
        ManagerModule::class,
        ServicesModule::class,
        ApiModule::class,
        DatabaseModule::class,
        UseCaseModule::class,
        RepositoryModule::class,
        PlayerModule::class,
        DbDispatchersModule::class,
        UpdateProgrammesModule::class,
        UpdateProgrammesCancelModule::class,
        BannersModule::class,
        MainMenuModule::class,
        UpdateDateTimeCancelModule::class,
        UpdateDateTimeModule::class,
        WorkerModule::class,
        QualifierModule::class,
        NgConnectModule::class,
        PreviewProgrammesModule::class,
        UpdateRepositoryModule::class,
        NgConnectManagerModule::class,
        ChromeCastManagerModule::class,
        FavoriteUseCasesModule::class,
        UpdateEpgCancelModule::class,
        ParentalControlModule::class,
        AppConfigModule::class,
        AnalyticsModule::class,
        UpdateTvLibsModule::class

    ]
)
interface AppComponent : AndroidInjector<App> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    fun injectHomeMenuViewPortrait(homeMenu: HomeMenuViewPortrait)

    // for views
    fun injectScreenView(screenView: ScreenView)

    fun injectViewInfoTelecast(viewInfoTelecast: ViewInfoTelecast)

    fun injectHomeMenu(homeMenu: HomeMenu)

    // for views
    fun injectFilmographyView(filmographyView: FilmographyView)

    // for views
    fun injectProgramDetailView(infoTelecastView: ProgramDetailView)

    fun injectRecommendedProgramsUpdater(recommendedProgramsUpdater: RecommendedProgramsUpdater)

    // for activities
    fun injectPlaybackActivity(mainActivity: PlaybackActivity)

    // for activities
    fun injectTestActivity(testActivity: TestActivity)

    // for activities
    fun injectGuideActivity(guideActivity: GuideActivity)

    // for views
    fun injectCatalogEmbeddedTariffsView(catalogEmbeddedTariffsView: CatalogEmbeddedTariffsView)

    fun injectSettingParentalControlFragment(parentControlFragment: SettingParentalControlFragment)

    /**
     * The inject overloads are told apart only by parameter type, so each type may appear once. A
     * subclass passed here gets only the members declared up to that parameter type.
     */
    fun inject(settingsFragment: SettingsFragment)

    fun inject(actionsFragment: ActionsFragment)

    fun inject(aboutAppFragment: AboutAppFragment)

    // for receivers
    fun injectBootReceiver(bootReceiver: BootReceiver)

    // for receivers
    fun injectHdmiReceiver(hdmiReceiver: HdmiReceiver)

    // for views
    fun injectKinozalLeftMenuView(kinozalLeftMenu: KinozalLeftMenuView)

    // for views
    fun injectKinozalProgramsView(kinozalProgramsView: KinozalProgramsView)


    // for views
    fun inject(searchView: KinozalSearchView)

    // for views
    fun inject(selectorOfChannelView: SelectorOfChannelView)


    // for views
    fun injectKinozalDetailProgramView(kinozalDetailProgramsView: KinozalDetailProgramView)

    // for views
    fun injectKinozalConfirmPageView(view: KinozalConfirmPageView)

    // for views
    fun injectCompareTariffPaidChannelView(compareTariffPaidChannelView: CompareTariffPaidChannelView)

    fun injectGeneralMenuPortraitFragment(menuGeneralPortraitFragment: GeneralMenuPortraitFragment)

    fun injectInfoPaidContentViewNew(infoPaidContentViewNew: InfoPaidContentViewNew)

    fun injectWebViewActivity(webViewActivity: WebViewActivity)

    fun inject(paymentChecker: PaymentChecker)

    fun inject(bottomNavMenuPort: BottomNavMenuPort)

    // for views
    fun inject(infoPaidContentB2bView: InfoPaidContentB2bView)

    fun inject(filmOnTvDialogFragment: FilmOnTvDialogFragment)

    fun inject(kinozalDialogFragment: KinozalDialogFragment)

    fun inject(parentalDialogFragment: ParentalDialogFragment)

}
