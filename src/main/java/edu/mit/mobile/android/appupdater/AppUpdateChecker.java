/*
 * Decides whether a newer build of this app is published and reports the result to an
 * OnAppUpdateListener. checkForUpdates fetches an ApkResponse from the UpdateAppsApi off the main
 * thread and hands it to processResponse on the main thread. processResponse keeps only
 * "selfupdate" entries newer than the installed version code. From those it picks the highest one
 * targeted at this install's unique ID, then at this device model, then, unless skipCheckAll is
 * set, an untargeted one. It sends that entry's version name, localized change list and download
 * URI to the listener.
 */
package edu.mit.mobile.android.appupdater;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import edu.mit.mobile.android.appupdater.helpers.LocaleUtility;
import edu.mit.mobile.android.appupdater.model.Apk;
import edu.mit.mobile.android.appupdater.model.ApkResponse;
import edu.mit.mobile.android.appupdater.model.UpdateAppsApi;
import edu.mit.mobile.android.appupdater.model.Whatsnews;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;


public class AppUpdateChecker {
    private static final String TAG = "AppUpdateChecker";

    private Context context;
    private int currentVersionCode;
    /**
     * Compared against the semicolon-separated entries of an APK's selfupdate uniq field.
     */
    private String uniqId;
    private UpdateAppsApi api;
    /**
     * When true, untargeted APKs are never chosen, so only uniq or device matches can produce an
     * update.
     */
    private Boolean skipCheckAll;

    private OnAppUpdateListener listener;

    public AppUpdateChecker(Context context, int currentVersionCode, String uniqId, UpdateAppsApi api,
                            Boolean skipCheckAll, OnAppUpdateListener listener) {
        this.context = context;
        this.currentVersionCode = currentVersionCode;
        this.uniqId = uniqId;
        this.api = api;
        this.skipCheckAll = skipCheckAll;
        this.listener = listener;
    }

    /**
     * Static accessors let MainUrlObserver read the context and the log tag.
     */
    static Context getContext(AppUpdateChecker checker) {
        return checker.context;
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Checks for match on uniq id parameter
     * @param device - checks for existing device code in packages
     * @param uniq - checks for existing unique ID in packages
     * @param updateParameter - parameters for method to know how to check the two above
     * @return boolean - returns true or false if we have successfully found a match
     */
    private boolean matchesParameter(String device, String uniq, UpdateParameter updateParameter) {

        // Each field is a semicolon-separated list. For example, uniq "a1;b2" becomes [a1, b2] and
        // matches when uniqId is "b2". A null field never matches in its own mode.
        String[] updateItems;
        if (updateParameter == UpdateParameter.CHECK_BY_UNIQ) {
            if (uniq != null) {
                updateItems = uniq.contains(";") ? uniq.split(";") : new String[] { uniq };
                if (Arrays.asList(updateItems).contains(uniqId)) {
                    return true;
                }
            }

        }
        else if (updateParameter == UpdateParameter.CHECK_BY_DEVICE) {
            if (device != null) {
                updateItems = device.contains(
                        ";") ? device.split(";") : new String[]{ device };
                // Compared to the device model string reported by android.os.Build.
                if (Arrays.asList(updateItems).contains(Build.MODEL)) {
                    return true;
                }
            }


            // CHECK_ALL
        }
        else {
            // CHECK_ALL accepts only APKs with neither targeting field set, so a targeted APK is
            // never offered to every device.
            if (device == null && uniq == null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the matching APKs ordered highest version code first, so callers take index 0 as the
     * newest; for example, codes 5, 9, 7 come back as 9, 7, 5.
     */
    private List filterApks(ArrayList<Apk> apks, UpdateParameter updateParameter) {
        List<Apk> apksFound = new ArrayList<>();

        for (int i = 0; i < apks.size(); i++) {

            Apk apk = apks.get(i);

            if (matchesParameter(apk.getSelfupdateDevice(), apk.getSelfupdateUniq(), updateParameter)) {
                apksFound.add(apk);
            }
        }

        /**
         * Sorts the update versions to have the largest numerical value be the first index
         */
        Collections.sort(apksFound, new Comparator<Apk>() {
            @Override
            public int compare(Apk o1, Apk o2) {
                return o2.getVersionCode() - o1.getVersionCode();
            }
        });

        return apksFound;
    }

    private void processResponse(ApkResponse data) {
        ArrayList<Whatsnews> whatsnews = new ArrayList<>();
        ArrayList<String> currentWhatsnew = null;
        ArrayList<String> defaultWhatsnew = null;
        boolean latestVersion = false;
        ArrayList<Apk> apks = data.getApks();

        try {
            // The placeholder carries the suggested version code and an empty version name. An
            // empty name marks that no candidate has been picked yet, and it is checked before
            // each later stage.
            Apk selfUpdateApk = new Apk();
            selfUpdateApk.setVersionCode(data.getSuggestedVersionCode());
            selfUpdateApk.setVersionName("");
            ArrayList<Apk> selfUpdateApks = new ArrayList<>();

            // Only entries whose device is "selfupdate" and whose version code exceeds the
            // installed one are candidates; with installed 12, a 13 is kept and a 12 is dropped.
            for (int i = 0 ; i < apks.size(); i++) {
                Apk apk = apks.get(i);
                if (apk.getDevice() != null && apk.getDevice().equals("selfupdate")
                        && apk.getVersionCode() > this.currentVersionCode) {
                    selfUpdateApks.add(apk);
                }
            }

            Log.d(TAG, "CHECK FOR UNIQ");

            List<Apk> filteredApksByUniq = filterApks(selfUpdateApks, UpdateParameter
                    .CHECK_BY_UNIQ);

            // Uniq matches take priority; the device and all stages run only while the placeholder
            // is still in place.
            if (filteredApksByUniq.size() > 0) {
                Log.d(TAG, "ADD For UNIQ");
                selfUpdateApk = filteredApksByUniq.get(0);
            }

            if (selfUpdateApk.getVersionName().equals("")) {

                Log.d(TAG, "CHECK FOR DEV");

                List<Apk> filteredApksByDev = filterApks(selfUpdateApks, UpdateParameter.CHECK_BY_DEVICE);

                if (filteredApksByDev.size() != 0) {
                    Log.d(TAG, "ADD FOR DEV");
                    selfUpdateApk = filteredApksByDev.get(0);
                }
            }

            // skipCheckAll set to true stops untargeted APKs from being chosen.
            if (selfUpdateApk.getVersionName().equals("") && !skipCheckAll) {

                Log.d(TAG, "CHECK FOR ALL");

                List<Apk> filteredApksByAll = filterApks(selfUpdateApks, UpdateParameter.CHECK_ALL);

                if (filteredApksByAll.size() != 0) {
                    Log.d(TAG, "ADD FOR ALL");
                    selfUpdateApk = filteredApksByAll.get(0);
                }
            }

            int versionCode = selfUpdateApk.getVersionCode();
            String versionName = selfUpdateApk.getVersionName();
            Uri[] uris = new Uri[0];


            Log.d(TAG, "RESULT APK - " + selfUpdateApk);

            // With no app URL, the listener receives an empty URI array.
            if (selfUpdateApk.getAppUrl() != null) {
                /**
                 * Since the uris is a Uri array, we are converting the single string we pulled from
                 * this.getAppUrl() into Uri and then storing into an array
                 */
                uris = new Uri[] { Uri.parse(selfUpdateApk.getAppUrl()) };
            }

            // When no candidate was picked, the suggested code alone decides. Installed 15 against
            // suggested 14, or 14 against 14, reports up to date. Installed 13 against suggested
            // 14 falls through to the changelog step with the placeholder.
            if (selfUpdateApk.getVersionName().equals("")) {
                if (currentVersionCode > versionCode) {
                    Log.d(TAG, "We're newer than the latest published version (" + versionName +
                            "). Living in the future...");
                    //We're newer than the latest published version.
                    listener.showUpdate(true, versionName, null, uris, false);
                    return;
                } else if (currentVersionCode == versionCode) {
                    Log.d(TAG, "We're at the latest version (" + currentVersionCode + ")");
                    //We're at the latest version.
                    listener.showUpdate(true, versionName, null, uris, false);
                    return;
                }
            }

            whatsnews = selfUpdateApk.getWhatsnews();

            String lang = LocaleUtility.getCurrentLanguage(context);

            // The entry for the current language wins, otherwise the "default" entry, otherwise an
            // empty list. If a language appears twice, the later entry is used.
            for (int i = 0; i < whatsnews.size(); i++) {
                if (whatsnews.get(i).getLang().equals(lang)) {
                    currentWhatsnew = whatsnews.get(i).getChanges();
                }
                if (whatsnews.get(i).getLang().equals("default")) { //to add the default if there isnt one for the current language
                    defaultWhatsnew = whatsnews.get(i).getChanges();
                }
            }
            if (currentWhatsnew == null) {
                currentWhatsnew = defaultWhatsnew;
            }
            if (currentWhatsnew == null) {
                currentWhatsnew = new ArrayList<>();
            }

            // latestVersion is never changed from false, so every call that reaches this
            // showUpdate passes upToDate false.
            Log.d(TAG, "is critical update: " + latestVersion);
            listener.showUpdate(latestVersion, versionName, currentWhatsnew, uris, false);



        } catch (RuntimeException e) {
            // Any runtime failure during processing is printed, and the listener is not called.
            e.printStackTrace();
            return;
        }
    }


    /**
     * A null or empty URL reports up to date without a network call, with the installed code as
     * the version and forced set. Otherwise the request runs on the io scheduler and the result is
     * processed on the Android main thread. Failures are wrapped in an Exception and passed to the
     * listener.
     */
    public void checkForUpdates(final String customJsonUrl) {

        Log.d(TAG, "checking for updates...");

        if (customJsonUrl != null && !customJsonUrl.equals("")) {

            Log.d(TAG, "Update URL - " + customJsonUrl);

            this.api.getApkResponse(customJsonUrl)
                    /*
                      Subscribes Observer to Obserable, which allows the application to run on a different
                      thread than the UI
                     */
                    .subscribeOn(Schedulers.io()) // background thread
                    .observeOn(AndroidSchedulers.mainThread()) // main thread
                    .subscribe(new SingleObserver<ApkResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {}

                        @Override
                        public void onSuccess(ApkResponse data) {
                            processResponse(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            listener.onError(new Exception(e));
                        }
                    });
        } else {
            listener.showUpdate(true, String.valueOf(this.currentVersionCode), null, new Uri[0], true);
        }

    }

    /**
     * Enum that stores the different states of the for loop
     * Used to determine if we should check by unique id, by model/device, or
     * skip everything and get by all
     */
    enum UpdateParameter {
        CHECK_BY_UNIQ, CHECK_BY_DEVICE, CHECK_ALL
    }
}
