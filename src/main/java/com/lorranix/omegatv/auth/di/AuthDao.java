package com.lorranix.omegatv.auth.di;

import androidx.room.Dao;

import com.lorranix.omegatv.auth.data.api.response.ApiAnswerBase;
import com.lorranix.omegatv.auth.domain.model.AuthInfo;

import io.reactivex.Single;

@Dao
public interface AuthDao {

    void saveAuthInfo(AuthInfo authInfo);

    void saveApiAnswer(ApiAnswerBase apiAnswerBase);

    /**
     * Emits the stored answer once as an ApiAnswerBase, not an AuthInfo.
     */
    Single<ApiAnswerBase> fetchAuthInfo();

}
