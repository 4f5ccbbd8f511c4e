/*
 * Declares no members; receivers read extras keys from garvorio.AntiSpamConstants.
 */
package com.daldato.optimizer.engine.antispam;

public final class AntiSpamConstants {
}
