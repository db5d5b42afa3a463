package com.lorranix.common.persistence;

/**
 * Defines a bidirectional serialization strategy.
 *
 */

public interface SerializationStrategy<T> {

  /**
   * Given a string, should produce the deserialized object.
   */
  T deserialize(String serializedForm);

  /**
   * Given an object, should produce a string.
   */
  String serialize(T objectToSerialize);
}
