package com.torvevan.videoCompress.utils;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.torvevan.videoCompress.models.VideoEditedInfo;

import java.io.FileOutputStream;

import timber.log.Timber;

/**
 * Writes the picked video as a fresh MP4 for upload: the tracks are copied as they are, without
 * re-encoding (MediaCodec is not available on every host), and their orientation is kept.
 */
public class Converter {

    public static boolean convertVideo(VideoEditedInfo info, String outPath) {
        if (info == null || info.originalPath == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(outPath);
             FileDataSourceImpl source = new FileDataSourceImpl(info.originalPath)) {
            Movie movie = MovieCreator.build(source);
            Container container = new DefaultMp4Builder().build(movie);
            container.writeContainer(out.getChannel());
            return true;
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }
}
