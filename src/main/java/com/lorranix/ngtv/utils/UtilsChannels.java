package com.lorranix.ngtv.utils;

import java.util.HashMap;

public class UtilsChannels {

  /**
   * Returns the entry for the given language, or value if that entry is missing. "be" reads the ru entry,
   * and "uk" reads key "ua".
   */
  public String localize(String value, HashMap<String, String> list, String language) {
    switch (language) {
      case "ru":
      case "be":
        if (list.get("ru") != null) {
          value = list.get("ru");
        }
        break;
      case "uk":
        if (list.get("ua") != null) {
          value = list.get("ua");
        }
        break;
      default:
        if (list.get("en") != null) {
          value = list.get("en");
        }
        break;
    }
    return value;
  }
}
