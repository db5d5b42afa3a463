/*
 * Declares the Room data-access interface that saves AuthInfo and ApiAnswerBase records and reads
 * AuthInfo back as an RxJava Single list.
 */
package com.lorranix.omegatv.auth.di;

import androidx.room.Dao;

import com.lorranix.omegatv.auth.data.api.response.ApiAnswerBase;
import com.lorranix.omegatv.auth.domain.model.AuthInfo;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface AuthDao {

    void saveAuthInfo(AuthInfo authInfo);

    void saveApiAnswer(ApiAnswerBase apiAnswerBase);

    Single<List<AuthInfo>> fetchAuthInfo();

}
