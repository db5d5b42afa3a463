/*
 * Builds the about screen's rows when a view attaches: version, client IP and an update button,
 * plus account and QR rows when a B2C session exists and B2C is enabled or exclusive. The rows are
 * sorted before display. Support contacts follow, using the signed-in company's phones over the
 * stored support info. Unbinding clears the presenter's disposables.
 */
package com.lorranix.ngtv.ui.homemenu.about

import com.lorranix.core.SessionManager
import com.lorranix.common.android.ResourceProvider
import com.lorranix.common.ui.AppStorage
import com.lorranix.core.AuthConfig
import com.lorranix.ngtv.R
import com.lorranix.ngtv.mvp.navigation.ActivityRouter
import com.lorranix.ngtv.ui.homemenu.settings.SettingsContract
import com.lorranix.ngtv.ui.homemenu.settings.items.SettingsItem
import com.lorranix.omegatv.auth.ui.utils.GsonUtils
import com.lorranix.omegatvb2c.domain.session.B2CSessionManager
import com.lorranix.omegatvb2c.domain.usecases.GetUserInfoUseCase

/**
 * About page: version, IP and account rows, support contacts, a QR code of the account id and the
 * update check.
 */
class AboutAppPresenter(
    private val settingsInteractor: SettingsContract.SettingsInteractor,
    private val b2CSessionManager: B2CSessionManager,
    private val activityRouter: ActivityRouter,
    private val resourceProvider: ResourceProvider,
    private val authConfig: AuthConfig,
    private val gsonUtils: GsonUtils,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val appStorage: AppStorage,
    private val sessionManager: SessionManager
) : AboutAppContract.Presenter() {

    override val title: String
        get() = resourceProvider.getString(R.string.about_app)

    override fun onViewAttached(view: AboutAppContract.View) {
        val context = view.viewContext
        // A null version name becomes empty text, so the version row still shows.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        // The order values 0, 1 and 3 leave 2 and 4 free for the two account rows that may be
        // added below.
        val items = mutableListOf<SettingsItem>(
            SettingsItem.Text(R.string.about_version, version, order = 0),
            SettingsItem.Text(R.string.about_ip, settingsInteractor.getClientIp(), order = 1),
            SettingsItem.Button(R.string.about_update, onClick = { view.updateApp() }, order = 3)
        )
        // Signed-in B2C users also get their phone and a QR code of their account id.
        b2CSessionManager.session?.takeIf { authConfig.isEnableB2C || authConfig.isOnlyB2C }?.let { session ->
            items.add(SettingsItem.Text(R.string.about_account, session.phone.toString(), order = 2))
            // getUserInfo is called on each click, not at attach. Its result is mapped to the
            // account id as text before the view gets it.
            items.add(SettingsItem.Button(R.string.about_qr, onClick = {
                view.showQrInfoView(getUserInfoUseCase.getUserInfo().map { it.accountId.toString() })
            }, order = 4))
        }
        view.showMenuItems(items.sortedWith(SettingsItem.comparator))
        val support = gsonUtils.getSupportInfo()
        // The company's phones from the sign-in; the stored defaults without them.
        val phones = sessionManager.session?.companyInfo?.phones?.filter { it.isNotBlank() }.orEmpty()
        // Example: phones "A", " " and "B" leave "A" and "B", shown on two lines with an empty
        // email. If none are left, the stored phone and email are shown.
        if (phones.isEmpty()) view.showSupportInfo(support.phone, support.email, R.drawable.ic_about)
        else view.showSupportInfo(phones.joinToString("\n"), "", R.drawable.ic_about)
    }

    /**
     * Read from the resource provider, apart from the package-manager version shown in the rows.
     */
    override fun getVersionInfo(): String = resourceProvider.getVersionName()

    override fun unbindView() {
        clearDisposables()
    }
}
