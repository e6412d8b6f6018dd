package unnamed

object RouterNavigator {
    fun navigate(router: String) {
        // The route string is passed on as given, with no check.
        ue1d.Ꮁ().ຄ(router)
            .navigation()
    }
}
