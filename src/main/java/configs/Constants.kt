package configs

object Constants {

    /** False while the home screen is shown. */
    var currentIsNormalPage = true
}
