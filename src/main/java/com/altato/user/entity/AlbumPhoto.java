package com.altato.user.entity;

/**
 * One photo of the phone's album, shown in the album strip; selected is toggled by a tap.
 */
public class AlbumPhoto {
    public String path;
    public boolean selected;
}
