/*
 * Describes where a Lottie composition is loaded from: a raw resource id, a URL, a file name or an
 * asset name. The private constructor limits the cases to these nested classes. Each case's
 * equality and hash depend only on its single value, so two specs naming the same source compare
 * equal and work as map keys.
 */
package com.airbnb.lottie.compose

/**
 * Contains all valid specs for where to load a [LottieComposition][com.airbnb.lottie.LottieComposition] from.
 */
sealed class LottieAnimationSpec private constructor() {

  /**
   * As a data class, its equals, hashCode and toString all come from resId alone.
   */
  data class RawRes constructor(val resId: Int) : LottieAnimationSpec()

  class Url protected constructor() : LottieAnimationSpec() {
    lateinit var url: String
      private set

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The type check means a File or Asset spec never equals a Url, even when their strings
      // match.
      if (other !is Url) return false
      return url == other.url
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "Url(url=$url)"
  }

  class File protected constructor() : LottieAnimationSpec() {
    lateinit var fileName: String
      private set

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is File) return false
      return fileName == other.fileName
    }

    override fun hashCode(): Int = fileName.hashCode()

    override fun toString(): String = "File(fileName=$fileName)"
  }

  class Asset protected constructor() : LottieAnimationSpec() {
    lateinit var assetName: String
      private set

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Asset) return false
      return assetName == other.assetName
    }

    override fun hashCode(): Int = assetName.hashCode()

    override fun toString(): String = "Asset(assetName=$assetName)"
  }
}
