/*
 * Holds award, song, interview, movie, trailer and filmography strings, each read and written
 * through a getter and setter pair that does no checking, so any string or null is stored as given
 * and an unset value reads back as null.
 */
package com.fendalia.ranveersingh.bean;

public class Bean {
	
	/**
	 * The fields have package access, so other classes in this package can read or change them
	 * without the accessors. Some names start with a capital letter, so their setters, such as
	 * setAwardName, can assign them without this.
	 */
	String AwardName, AwardId, SongName, SongId, interviewName, movieName, movieId;
	String interviewId, trailorName, trailorId, filmoMovieName, filmoMovieDesc;

	public String getFilmoMovieName() {
		return filmoMovieName;
	}

	public void setFilmoMovieName(String filmoMovieName) {
		this.filmoMovieName = filmoMovieName;
	}

	public String getFilmoMovieDesc() {
		return filmoMovieDesc;
	}

	public void setFilmoMovieDesc(String filmoMovieDesc) {
		this.filmoMovieDesc = filmoMovieDesc;
	}

	public String getInterviewName() {
		return interviewName;
	}

	public void setInterviewName(String interviewName) {
		this.interviewName = interviewName;
	}

	public String getInterviewId() {
		return interviewId;
	}

	public void setInterviewId(String interviewId) {
		this.interviewId = interviewId;
	}

	public String getAwardName() {
		return AwardName;
	}

	public void setAwardName(String awardName) {
		AwardName = awardName;
	}

	public String getAwardId() {
		return AwardId;
	}

	public void setAwardId(String awardId) {
		AwardId = awardId;
	}

	public String getTrailorName() {
		return trailorName;
	}

	public void setTrailorName(String trailorName) {
		this.trailorName = trailorName;
	}

	public String getTrailorId() {
		return trailorId;
	}

	public void setTrailorId(String trailorId) {
		this.trailorId = trailorId;
	}

	public String getSongName() {
		return SongName;
	}

	public void setSongName(String songName) {
		SongName = songName;
	}

	public String getSongId() {
		return SongId;
	}

	public void setSongId(String songId) {
		SongId = songId;
	}

	public String getMovieName() {
		return movieName;
	}

	public void setMovieName(String movieName) {
		this.movieName = movieName;
	}

	public String getMovieId() {
		return movieId;
	}

	public void setMovieId(String movieId) {
		this.movieId = movieId;
	}

}
