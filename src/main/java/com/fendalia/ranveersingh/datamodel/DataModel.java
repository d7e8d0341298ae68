/*
 * A plain holder shared by every section, with no checks or defaults, so any field a screen did
 * not set reads as null. Every field has a setter; all but guid and description also have a
 * getter.
 */
package com.fendalia.ranveersingh.datamodel;

/**
 * One row of any section: a feed item, a stored table row, a video or a gallery image. Each
 * screen sets and reads only the fields of its own kind.
 */
public class DataModel {

	/**
	 * Feed item fields: title, links and pubDate can be read back, while guid and description are
	 * only stored.
	 */
	private String title, links, guid, pubDate, description;
	/**
	 * The boigraphy fields are the heading and description BiographyActivity reads; the news
	 * fields are the stored dialogue rows DialoguesActivity reads, plus their image address.
	 */
	private String boigraphyHeading, boigraphyDescription, newsHeading, newsDescription, newsImageUrl;
	/**
	 * Film fields are read by FilmographyActivity and upcoming fields by UpComingMovies, each as
	 * the heading and description of its list rows and dialogs.
	 */
	private String filmHeading, filmDescription, upcomingHeading, upcomingDescription;
	/**
	 * videoId completes the YouTube watch address in YoutubeActivity; url is a gallery image path
	 * appended to GalleryActivity's base address.
	 */
	private String videoName, videoId, url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLinks() {
		return links;
	}

	public void setLinks(String links) {
		this.links = links;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getPubDate() {
		return pubDate;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getBoigraphyHeading() {
		return boigraphyHeading;
	}

	public void setBoigraphyHeading(String boigraphyHeading) {
		this.boigraphyHeading = boigraphyHeading;
	}

	public String getBoigraphyDescription() {
		return boigraphyDescription;
	}

	public void setBoigraphyDescription(String boigraphyDescription) {
		this.boigraphyDescription = boigraphyDescription;
	}

	public String getNewsHeading() {
		return newsHeading;
	}

	public void setNewsHeading(String newsHeading) {
		this.newsHeading = newsHeading;
	}

	public String getNewsDescription() {
		return newsDescription;
	}

	public void setNewsDescription(String newsDescription) {
		this.newsDescription = newsDescription;
	}

	public String getNewsImageUrl() {
		return newsImageUrl;
	}

	public void setNewsImageUrl(String newsImageUrl) {
		this.newsImageUrl = newsImageUrl;
	}

	public String getFilmHeading() {
		return filmHeading;
	}

	public void setFilmHeading(String filmHeading) {
		this.filmHeading = filmHeading;
	}

	public String getFilmDescription() {
		return filmDescription;
	}

	public void setFilmDescription(String filmDescription) {
		this.filmDescription = filmDescription;
	}

	public String getUpcomingHeading() {
		return upcomingHeading;
	}

	public void setUpcomingHeading(String upcomingHeading) {
		this.upcomingHeading = upcomingHeading;
	}

	public String getUpcomingDescription() {
		return upcomingDescription;
	}

	public void setUpcomingDescription(String upcomingDescription) {
		this.upcomingDescription = upcomingDescription;
	}

	public String getVideoName() {
		return videoName;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
