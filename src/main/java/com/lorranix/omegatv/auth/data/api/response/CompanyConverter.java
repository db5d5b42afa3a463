/*
 * Lets Room store a Company as a JSON text column, converting it with a new default Gson in each
 * direction.
 */
package com.lorranix.omegatv.auth.data.api.response;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class CompanyConverter {
    @TypeConverter
    public String fromCompany(Company company) {
        return new Gson().toJson(company);
    }

    @TypeConverter
    public Company toCompany(String company) {
        return new Gson().fromJson(company, new TypeToken<Company>() {
        }.getType());
    }
}
