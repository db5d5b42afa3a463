/*
 * Finds the update-manifest URL for this app from a JSON index, working in the background. The
 * nested task takes an array of candidate index URLs and tries them in order until one downloads
 * and parses as a JSON array. It then looks for the entry whose "package" equals the app's package
 * name and returns that entry's "url". Failures are logged under the tag field and their
 * description is stored in the error field. Progress values 0, 50 and 100 are published and logged
 * along the way.
 */
package edu.mit.mobile.android.appupdater;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import edu.mit.mobile.android.appupdater.downloadmanager.MyDownloadManager;
import edu.mit.mobile.android.appupdater.helpers.Helpers;
import edu.mit.mobile.android.utils.StreamUtils;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppMainUpdateUrlChecker {
    Context context;
    String error;
    String tag;


    private class GetMainUrl extends AsyncTask<String[], Integer, String>{

        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.d(tag, "update check progress: " + values[0]);
            super.onProgressUpdate(values);
        }

        /**
         * Returns the parsed array, or null on any exception after recording the failure in error.
         * Progress 100 is published from the finally block on every attempt, so it is logged once
         * for each URL tried.
         */
        private JSONArray downloadJson(String mainJsonUrl){
            try {
                MyDownloadManager dm = new MyDownloadManager(context);
                MyDownloadManager.MyRequest request = new MyDownloadManager.MyRequest(Uri.parse(mainJsonUrl));

                InputStream input = dm.openDownloadedFile(dm.enqueue(request));

                try {
                    return new JSONArray(StreamUtils.inputStreamToString(input));
                } finally {
                    input.close();
                }
            } catch (IllegalStateException e) {
                Log.e(tag, e.getMessage(), e);
                error = Helpers.describeThrowable(e);
            } catch (JSONException e) {
                Log.e(tag, e.getMessage(), e);
                error = Helpers.describeThrowable(e);
            }catch (Exception e){
                Log.e(tag, e.getMessage(), e);
                error = Helpers.describeThrowable(e);
            }finally {
                publishProgress(100);
            }
            return null;
        }

        @Override
        protected String doInBackground(String[]... params) {
            publishProgress(0);
            String[] arrayJsonUrls = params[0];
            JSONArray jsonArray = null;
            publishProgress(50);
            // The first URL that yields a non-null array wins. If all of them fail, jsonArray
            // stays null, the loop below throws a NullPointerException, and the catch logs it and
            // returns null.
            for (String s : arrayJsonUrls){
                jsonArray = downloadJson(s);
                if (jsonArray != null) break;
            }
            String mainUrl = null;
            try {
                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Later matching entries overwrite earlier ones, so the last match for the
                    // package is returned.
                    if (jsonObject.getString("package").equals(context.getPackageName())){
                        mainUrl = jsonObject.getString("url");
                    }
                }
                return mainUrl;
            } catch (JSONException e) {
                Log.e(tag, "Error in JSON version file.", e);
            } catch (NullPointerException e){
                Log.e(tag, "NullPointer in JSON version file.", e);
            }
            return null;
        }

    }


}
