#!/bin/bash
# Starts the app under Robolectric with the stub backend and plays a user script: start.sh [SCRIPT] (default: the sample).
set -euo pipefail
cd "$(dirname "$0")/../.."
script=$(realpath "${1:-src/test/resources/sample.script}")
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dscript="$script"
