package garvorio;

/**
 * Declares no members and is not referenced by the other classes here.
 */
class UnusedMarker {}
