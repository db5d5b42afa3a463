package com.lorranix.common.persistence;

/**
 * A {@code PreferenceStore}-based {@link PersistenceStrategy} that translates between some domain
 * type and a {@code SharedPreferences}-suitable {@link String} representation.
 *
 */

public class PreferenceStoreStrategy<T> implements PersistenceStrategy<T> {

  private final PreferenceStore preferenceStore;
  private final SerializationStrategy<T> serializer;
  private final String key;

  /**
   * Constructor.
   *
   * @param preferenceStore the {@link PreferenceStore} in which the data will be persisted
   * @param serializer the {@link SerializationStrategy} by which domain objects can be
   * translated to their {@link String} representation and vice versa
   * @param key the key under which the data will be persisted
   */
  public PreferenceStoreStrategy(PreferenceStore preferenceStore,
      SerializationStrategy<T> serializer, String key) {
    this.preferenceStore = preferenceStore;
    this.serializer = serializer;
    this.key = key;
  }

  public void clear() {
    // Uses commit(), so removal is written synchronously, unlike save(), which goes through
    // applyEditor().
    preferenceStore.edit().remove(key).commit();
  }

  public T load() {
    // An absent key passes null to deserialize, which must accept it.
    return serializer.deserialize(preferenceStore.get().getString(key, null));
  }

  public void save(T data) {
    // With a standard editor, a null serialized form removes the key.
    preferenceStore.applyEditor(
        preferenceStore.edit().putString(key, serializer.serialize(data)));
  }
}
