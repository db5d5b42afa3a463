/*
 * Stateless helpers for lists of Tariff objects: two filters and a descending sort driven by
 * getPricePerMonth, plus an id membership check and an icon choice. The filters return new lists
 * in input order, while sortByPriceDesc reorders the list it is given in place.
 */
package com.lorranix.omegatv.auth.ui.b2c.selecttariff;

import com.lorranix.omegatv.auth.ui.R;
import com.lorranix.omegatvb2c.domain.model.Tariff;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UtilsTariffs {

    public UtilsTariffs() {
    }

    /**
     * Works in two passes: the first finds the current tariff's price, and the second keeps
     * tariffs priced strictly above it. If several tariffs are current the last one wins, and if
     * none is, the base stays 0. Example: prices 100 (current), 150 and 80 give [150].
     */
    public List<Tariff> filterMoreExpensiveThanCurrent(List<Tariff> tariffs) {
        List<Tariff> tariffsNew = new ArrayList<>();
        Float currentTarriffPrice = 0f;

        for (int i = 0; i < tariffs.size(); i++) {
            if (tariffs.get(i).isCurrent()) {
                currentTarriffPrice = tariffs.get(i).getPricePerMonth();
            }
        }

        for (int i = 0; i < tariffs.size(); i++) {
            if (tariffs.get(i).getPricePerMonth() > currentTarriffPrice) {
                tariffsNew.add(tariffs.get(i));
            }
        }
        return tariffsNew;
    }

    /**
     * Keeps every tariff whose monthly price is not exactly zero, in original order.
     */
    public List<Tariff> filterPaidTariffs(List<Tariff> tariffs) {
        List<Tariff> tariffsNew = new ArrayList<>();

        for (int i = 0; i < tariffs.size(); i++) {
            if (tariffs.get(i).getPricePerMonth() != 0) {
                tariffsNew.add(tariffs.get(i));
            }
        }
        return tariffsNew;
    }

    /**
     * Tests membership against a fixed list that is rebuilt on each call; id is boxed and compared
     * with equals.
     */
    public boolean isSpecialTariff(int id) {
        List<Integer> integers = Arrays.asList(15, 17, 19, 21);
        return integers.contains(id);
    }

    /**
     * isHeader matters only for types outside the switch, such as 15; types 17, 19 and 21 ignore
     * both flags.
     */
    public int getTariffIcon(int tariffType, boolean selected, boolean isHeader) {
        switch (tariffType) {
            case 8:
                if (selected) {
                    return R.drawable.k;
                } else {
                    return R.drawable.i;
                }
            case 1:
                if (selected) {
                    return R.drawable.k;
                } else {
                    return R.drawable.g;
                }
            case 2:
                if (selected) {
                    return R.drawable.k;
                } else {
                    return R.drawable.c;
                }
            case 21:
            case 19:
            case 17:
                return R.drawable.f;
        }
        if (isHeader) {
            return R.drawable.l;
        } else {
            return R.drawable.e;
        }
    }

    /**
     * Bubble sort that swaps neighbours through remove and add, so the list must support both;
     * equal prices are never swapped. Example: in the first pass [3, 5, 4] becomes [5, 3, 4] and
     * then [5, 4, 3]. Empty and single-element lists skip both loops.
     */
    public List<Tariff> sortByPriceDesc(List<Tariff> tariffs) {
        Tariff tariff1 = null;
        Tariff tariff2 = null;

        for (int i = 0; i < tariffs.size() - 1; i++) {
            for (int j = 0; j < tariffs.size() - 1; j++) {
                if (tariffs.get(j).getPricePerMonth() < tariffs.get(j + 1).getPricePerMonth()) {
                    tariff1 = tariffs.get(j);
                    tariff2 = tariffs.get(j + 1);
                    tariffs.remove(j);
                    tariffs.add(j, tariff2);
                    tariffs.remove(j + 1);
                    tariffs.add(j + 1, tariff1);
                }
            }
        }

        return tariffs;
    }
}
