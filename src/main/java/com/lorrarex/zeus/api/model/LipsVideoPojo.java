package com.lorrarex.zeus.api.model;

/**
 * A lips video that matches a recording.
 */
public class LipsVideoPojo {
}
