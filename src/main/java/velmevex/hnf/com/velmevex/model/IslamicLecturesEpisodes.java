/*
 * Adds nothing to ProgramsEpisodes. It gives Islamic-lecture lists their own element type, while
 * the same seven fields and getters serve them.
 */
package velmevex.hnf.com.velmevex.model;

public class IslamicLecturesEpisodes extends ProgramsEpisodes {

    public IslamicLecturesEpisodes(String episodeId, String episodeName, String episodeImage, String episodeNo,
              String videoId, String episode_type, String episode_url) {
        super(episodeId, episodeName, episodeImage, episodeNo, videoId, episode_type, episode_url);
    }
}
