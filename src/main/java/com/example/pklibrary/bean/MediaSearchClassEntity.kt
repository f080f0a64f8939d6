package com.example.pklibrary.bean

/**
 * Holder of the video item type used by MediaObjectiveListEntity.videoList. No caller reads a
 * member of either class, so they declare none; the videos' fields in the reply are skipped.
 */
class MediaSearchClassEntity {
    class VideoListBean
}
