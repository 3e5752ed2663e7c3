package scoring;

/**
 * The love calculation: the letters of "first relation second" are counted, and the outermost counts
 * are added pairwise, round after round, until two digits remain; those two digits are the
 * percentage. HomeBottomSheet writes the same rounds out for the typewriter.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static int calculatePercentage(String first, String relation, String second) {
        String f = (first + relation + second).toLowerCase().replaceAll("[^a-z0-9]", "");
        int[] l = new int[f.length() + 2];
        int k = -1;
        for (int i = 0; i < f.length(); i++) {
            char q = f.charAt(i);
            if (q == '_') {
                continue;
            }
            // A count of 10 or more is split into two digits once the next character is reached.
            if (k != -1 && l[k] >= 10) {
                int w = l[k];
                l[k] = w / 10;
                l[++k] = w % 10;
            }
            l[++k] = 0;
            for (int j = i; j < f.length(); j++) {
                if (q == f.charAt(j)) l[k]++;
            }
            f = f.replace(q, '_');
        }
        int i2 = 0;
        while (k > 1) {
            l[i2] += l[k];
            if (l[i2] >= 10) {
                for (int j = k; j > i2 + 1; j--) {
                    l[j] = l[j - 1];
                }
                int t = l[i2];
                l[i2] = t / 10;
                l[i2 + 1] = t % 10;
                k++;
                i2++;
            }
            i2++;
            k--;
            if (i2 >= k) {
                i2 = 0;
            }
        }
        return l[0] * 10 + l[1];
    }

    /** The share card's caption for the result of the three texts, one line per '\n'. */
    public static String matchMessage(String first, String relation, String second) {
        int percent = calculatePercentage(first, relation, second);
        String word = relation.toLowerCase();
        if (percent >= 80) {
            return "Written in the stars!\n" + first + " really " + word + "\n" + second + ".";
        } else if (percent >= 60) {
            return "A strong match.\n" + first + " " + word + "\n" + second + " a lot.";
        } else if (percent >= 40) {
            return "Could go either way.\nGive it some time.";
        }
        return "Not much of a spark.\nMaybe next time!";
    }
}
