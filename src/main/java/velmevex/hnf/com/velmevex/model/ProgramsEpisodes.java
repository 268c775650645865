/*
 * Stores an episode's seven strings exactly as passed, with no checks, so any of them may be null
 * or empty. Five of them can be read. DocumentaryEpisodes and IslamicLecturesEpisodes extend this
 * class unchanged, so these getters serve all three categories.
 */
package velmevex.hnf.com.velmevex.model;

/**
 * One episode of a sub-category, as the channel data lists it.
 */
public class ProgramsEpisodes {

    private String episodeId, episodeName, episodeImage, episodeNo, videoId, episode_type, episode_url;

    /**
     * All seven parameters are Strings, so arguments passed in the wrong order still compile and
     * silently swap fields, for example videoId with episode_url.
     */
    public ProgramsEpisodes(String episodeId, String episodeName, String episodeImage, String episodeNo,
                            String videoId, String episode_type, String episode_url) {
        this.episodeId = episodeId;
        this.episodeName = episodeName;
        this.episodeImage = episodeImage;
        this.episodeNo = episodeNo;
        this.videoId = videoId;
        this.episode_type = episode_type;
        this.episode_url = episode_url;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getEpisodeImage() {
        return episodeImage;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getEpisode_type() {
        return episode_type;
    }

    public String getEpisode_url() {
        return episode_url;
    }
}
