/*
 * Marker strings shared by the JSON message reader: keys that carry a class name, suffixes that
 * classify arrays, and the alias prefix.
 */
package com.velterio.message.io;

public interface JsonMessageableConstants {

  final String MSG_TAG = "_MS";

  final String SERIALIZABLE_TAG = "_SE";

  final String MSG_LIST_TAG = "_ML";

  final String SERIALIZABLE_LIST_TAG = "_SL";

  final String OBJECT_LIST_TAG = "_OL";

  final String XSTREAM_TAG = "_XS";

  final String SIZE_TAG = "_SZ";

  final String MAP_TAG = "_MP";

  final String ALIAS_TAG = "_Z";}
