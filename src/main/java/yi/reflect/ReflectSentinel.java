package yi.reflect;

/**
 * Empty public class that declares no members or behaviour.
 */
public class ReflectSentinel {
}
