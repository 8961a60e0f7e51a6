package com.app.model;

/**
 * Gson model for one entry of the "type2" list; the app reads none of its fields.
 */
public class Type2Item {
}
