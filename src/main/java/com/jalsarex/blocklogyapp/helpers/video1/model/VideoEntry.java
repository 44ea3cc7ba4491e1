package com.jalsarex.blocklogyapp.helpers.video1.model;

/**
 * An entry of a video list. The code only keeps a list of them; no member is read.
 */
public class VideoEntry {
}
