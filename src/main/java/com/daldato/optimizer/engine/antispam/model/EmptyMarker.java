/*
 * Package-private class with no fields or methods.
 */
package com.daldato.optimizer.engine.antispam.model;

class EmptyMarker {
}
