/*
 * Collects what an MP4 writer needs: the target cache file, a rotation matrix, the frame size and
 * an ordered list of tracks. addTrack appends a Track and returns its index. addSample forwards a
 * sample's offset and buffer info to the track at that index, so tracks must be added before their
 * samples.
 */
package com.torvevan.videoCompress.models;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.File;
import java.util.ArrayList;

import com.googlecode.mp4parser.util.Matrix;

@TargetApi(16)
public class Mp4Movie {
    private File cacheFile;
    private Matrix matrix = Matrix.ROTATE_0;
    private int width;
    private int height;
    private final ArrayList<Track> tracks = new ArrayList<>();

    public Matrix getMatrix() {
        return matrix;
    }

    public int getWidth() { return width; }

    public int getHeight() {
        return height;
    }

    public void setCacheFile(File path) {
        cacheFile = path;
    }

    /**
     * Only 0, 90, 180 and 270 change the matrix; any other value keeps the previous one, which
     * starts as ROTATE_0.
     */
    public void setRotation(int rotation) {
        if (rotation == 0) {
            matrix = Matrix.ROTATE_0;
        } else if (rotation == 90) {
            matrix = Matrix.ROTATE_90;
        } else if (rotation == 180) {
            matrix = Matrix.ROTATE_180;
        } else if (rotation == 270) {
            matrix = Matrix.ROTATE_270;
        }
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public ArrayList<Track> getTracks() {
        return tracks;
    }

    public File getCacheFile() {
        return cacheFile;
    }


    /**
     * An index outside the track list is ignored without error.
     */
    public void addSample(int trackIndex, long offset, MediaCodec.BufferInfo bufferInfo) throws Exception {
        if (trackIndex >= 0 && trackIndex < tracks.size()) {
            Track track = tracks.get(trackIndex);
            track.addSample(offset, bufferInfo);
        }
    }

    /**
     * The track's id equals its list position; the first call returns 0 and the second returns 1.
     */
    public int addTrack(MediaFormat mediaFormat, boolean isAudio) throws Exception {
        tracks.add(new Track(tracks.size(), mediaFormat,isAudio));
        return tracks.size() - 1;
    }
}
