openssl req -x509 -newkey rsa:2048 -passout "pass:YOUR_ROOT_PRIVKEY_PASSWORD" -keyout "E:\website\cert\root\ca_privkey.pem" -subj "/CN=root" -days 3650 -out "E:\website\cert\root\ca_cert.crt"
