/*
 * Models a JSON server answer that comes in one of two shapes: values nested under a "success"
 * object, or similar values at the top level next to the error fields. Gson fills the fields. The
 * public getters hide the split by reading the nested object first and, for some values, falling
 * back to the top-level field. The presence of the nested object alone decides success, and the
 * Serializer turns the whole answer into JSON and back so it can be stored.
 */
package com.lorranix.omegatv.auth.data.api.response;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorranix.common.persistence.SerializationStrategy;

public class ApiAnswer {

    /**
     * Set only when the JSON carries a "success" object; every success-side getter reads through
     * it and returns null, or 0 for the timestamp, when it is absent.
     */
    @SerializedName("success")
    @Expose
    @Nullable
    private SuccessApiAnswer successApiAnswer;

    @SerializedName("message")
    @Expose
    @Nullable
    private Company company;

    /**
     * The key "trashed" maps to TypeError here but to Promo inside the success object, so the same
     * key is read as a different type depending on where it sits.
     */
    @SerializedName("trashed")
    @Expose
    @Nullable
    private TypeError typeError;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("uniq")
    @Expose
    private String uniq;

    @SerializedName("error")
    @Expose
    private Integer errorCode;

    @SerializedName("error_msg")
    @Expose
    private String errorMsg;

    @SuppressWarnings("unused")
    @SerializedName("error_ext")
    @Expose
    public ErrorExt errorExt;

    @SuppressWarnings("unused")
    public class ErrorExt {

        @SerializedName("data-score")
        @Expose
        public Double dataScore;

        @SerializedName("score-threshold-not-met")
        @Expose
        public String scoreThresholdNotMet;

    }

    /**
     * Looks up the company in this order: the promo's company inside success, then success's own
     * "message", then the top-level "message"; the first non-null one wins.
     */
    @Nullable
    public Company getCompany() {
        if (successApiAnswer != null && successApiAnswer.getCompany() != null) return successApiAnswer.getCompany();
        return company;
    }

    @Nullable
    public TypeError getTypeError() {
        return typeError;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    @Nullable
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorCode(Integer code) {
        errorCode = code;
    }

    public void setErrorMsg(String msg) {
        errorMsg = msg;
    }

    /**
     * Returns 0 when there is no success object, and otherwise the nested timestamp or the current
     * time if that is missing; for example {"success":{"timestamp":1700}} gives 1700,
     * {"success":{}} gives now, and {} gives 0.
     */
    public Long getTimestamp() {
        return successApiAnswer != null ? successApiAnswer.getTimestamp() : 0L;
    }

    @Nullable
    public String getToken() {
        if (successApiAnswer != null && successApiAnswer.getToken() != null) return successApiAnswer.getToken();
        return token;
    }

    @Nullable
    public String getUniq() {
        // Unlike getToken, a present success object wins even when its uniq is null, so the
        // top-level uniq is read only when success is absent.
        return successApiAnswer != null ? successApiAnswer.getUniq() : uniq;
    }

    @Nullable
    public String getCustomCdn() {
        return successApiAnswer != null ? successApiAnswer.getCustomCdn() : null;
    }

    @Nullable
    public String getPlaylistToken() {
        return successApiAnswer != null ? successApiAnswer.getPlaylistToken() : null;
    }

    @Nullable
    public String getPlaylistUrl() {
        return successApiAnswer != null ? successApiAnswer.getPlaylistUrl() : null;
    }

    @Nullable
    public String getTimeshiftCdn() {
        return successApiAnswer != null ? successApiAnswer.getTimeshiftCdn() : null;
    }

    @Nullable
    public String getEpgBaseUrl() {
        return successApiAnswer != null ? successApiAnswer.getBaseUrlEpg() : null;
    }

    @Nullable
    public String getClientIP() {
        return successApiAnswer != null ? successApiAnswer.getClientIP() : null;
    }

    @Nullable
    public Promo getPromo() {
        return successApiAnswer != null ? successApiAnswer.getPromo() : null;
    }

    /**
     * True only when success exists and carries a "trashed" object read as Promo.
     */
    public boolean isPromo() {
        return isResponseSuccessful() && successApiAnswer != null && successApiAnswer.getPromo() != null;
    }

    @Nullable
    public ArchiveKinozal getArchiveKinozal() {
        return successApiAnswer != null ? successApiAnswer.getArchiveKinozal() : null;
    }

    /**
     * Judged only by whether the success object is present; errorCode and errorMsg are not
     * consulted, so an answer that has both can still count as successful.
     */
    public boolean isResponseSuccessful() {
        return successApiAnswer != null;
    }

    public static class Serializer implements SerializationStrategy<ApiAnswer> {

        @Override
        public ApiAnswer deserialize(String data) {
            // Uses a new default Gson on each call, and default Gson ignores @Expose, so fields
            // without it, such as clientIP, are still read and written here.
            return new Gson().fromJson(data, ApiAnswer.class);
        }

        @Override
        public String serialize(ApiAnswer object) {
            return new Gson().toJson(object);
        }
    }

    private class SuccessApiAnswer {
        @SerializedName("token")
        @Expose
        private String token;

        @SerializedName("uniq")
        @Expose
        private String uniq;

        @SerializedName("timestamp")
        @Expose
        private Long timestamp;

        @SerializedName("message")
        @Expose
        @Nullable
        private Company company;

        @SerializedName("playlist")
        @Expose
        private String playlistToken;

        @SerializedName("playlist_url")
        @Expose
        private String playlistUrl;

        @SerializedName("epg_v3")
        @Expose
        private String epgBaseUrl;

        @SerializedName("client_ip")
        private String clientIP;

        @SerializedName("custom_cdn")
        @Expose
        private String customCdn;

        @SerializedName("trashed")
        @Expose
        @Nullable
        private Promo promo;

        @SerializedName("timeshift_cdn")
        @Expose
        private String timeshiftCdn;

        @SerializedName("archive_megogo")
        @Expose
        @Nullable
        private ArchiveKinozal archiveKinozal;

        @Nullable
        public Company getCompany() {
            if (getPromo() != null && getPromo().getCompany() != null) return getPromo().getCompany();
            return company;
        }

        @Nullable
        String getClientIP() {
            return clientIP;
        }

        String getBaseUrlEpg() {
            return epgBaseUrl;
        }

        String getCustomCdn() {
            return customCdn;
        }

        String getPlaylistToken() {
            return playlistToken;
        }

        String getToken() {
            return token;
        }

        String getUniq() {
            return uniq;
        }

        Long getTimestamp() {
            // A missing timestamp falls back to the system clock, so two calls on the same answer
            // can return different values.
            if (timestamp == null) {
                return System.currentTimeMillis();
            }
            return timestamp;
        }

        String getPlaylistUrl() {
            return playlistUrl;
        }

        String getTimeshiftCdn() {
            return timeshiftCdn;
        }

        @Nullable
        Promo getPromo() {
            return promo;
        }

        @Nullable
        ArchiveKinozal getArchiveKinozal() {
            return archiveKinozal;
        }
    }
}
